/*
 * Mutable holder for one banner record: an int id plus name, image, URL, status and screen
 * strings. All fields are public, so the getters and setters are an optional route to the same
 * state and do no checking or copying.
 */
package com.syrinex.charging.animation.banner;

public class BannerModel {
    /**
     * bannerScreen is not set by the constructor and stays null until setBannerScreen is called.
     */
    public String bannerName,bannerImage,bannerUrl,bannerStatus,bannerScreen;
    public int bannerId;

    public BannerModel(int bannerId, String bannerName, String bannerImage, String bannerUrl, String bannerStatus) {
        this.bannerId = bannerId;
        this.bannerName = bannerName;
        this.bannerImage = bannerImage;
        this.bannerUrl = bannerUrl;
        this.bannerStatus = bannerStatus;
    }

    public int getBannerId() {
        return bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerName() {
        return bannerName;
    }

    /**
     * Returns null for any instance whose setBannerScreen has not run.
     */
    public String getBannerScreen() {
        return bannerScreen;
    }

    public String getBannerStatus() {
        return bannerStatus;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerScreen(String bannerScreen) {
        this.bannerScreen = bannerScreen;
    }

    public void setBannerStatus(String bannerStatus) {
        this.bannerStatus = bannerStatus;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
