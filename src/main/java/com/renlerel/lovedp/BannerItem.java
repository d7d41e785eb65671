/*
 * Plain holder for one banner's title, link, image and id, filled from the server's banners array;
 * only link and image have getters.
 */
package com.renlerel.lovedp;

public class BannerItem {

	String title, link, image;
	int id;

	public void setId(int id) {
		this.id = id;
	}

	public String getLink() {
		return link;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setLink(String link) {
		this.link = link;
	}
	public void setImage(String image) {
		this.image = image;
	}
}
