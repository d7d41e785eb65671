/*
 * Plain value holder: each setter stores one field and each getter returns it unchanged. Ints
 * never set read 0, and strings never set read null.
 */
package app.wallpaper.model;

/**
 * Wallpaper entry read from an images array. url holds the file name under /wallpapers/.
 */
public class ImageItem {
	String url, categoryName;
	int id, downloads, categoryId, mature;

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns whatever was passed to setUrl.
	 */
	public String getFileName() {
		return url;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setDownloads(int downloads) {
		this.downloads = downloads;
	}

	public int getDownloads() {
		return downloads;
	}

	/**
	 * Stores into categoryId, which getCategoryId reads back.
	 */
	public void setCategory(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setMature(int mature) {
		this.mature = mature;
	}

	public int getMature() {
		return mature;
	}
}
