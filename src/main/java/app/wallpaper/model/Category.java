package app.wallpaper.model;

/**
 * Category entry read from a categories array. image is a path under the base URL.
 */
public class Category {
	String name, image;
	int id;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}
}
