package core.app.model;

import app.wallpaper.model.ImageItem;

import java.util.ArrayList;

/**
 * Trending group: name and type select it on the server, cname is the title shown, images its
 * first wallpapers.
 */
public class CategoryItem {
	String name, cname, type;
	ArrayList<ImageItem> images = new ArrayList<ImageItem>();

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getTitle() {
		return cname;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setImages(ArrayList<ImageItem> images) {
		this.images = images;
	}

	public ArrayList<ImageItem> getImages() {
		return images;
	}
}
