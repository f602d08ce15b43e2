/*
 * Holds one brand's id, display name, image name and slug as strings, each starting empty;
 * imageName is only a name string, not a loaded image.
 */
package com.brareza.aec297.items;

public class BrandItem {

    private String id = "";
    private String imageName = "";
    private String name = "";
    private String slug = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
