/*
 * Describes one image directory for a picker list: its path, a cover image path, an item count and
 * a display name taken from the path.
 */
package com.telvolia.mcsappframework.directory;

public class DirectoryInfo {
    private String path;
    private String cover;
    private String name;
    private int count;

    /**
     * name has no setter and is recomputed here. Example: "/sdcard/DCIM" gives "/DCIM". The path
     * must contain "/": with none, lastIndexOf returns -1 and substring(-1) throws.
     */
    public void setPath(String path){
        this.path = path;
        // the name is the last path segment, leading slash included
        int index = this.path.lastIndexOf("/");
        this.name = this.path.substring(index);
    }
    public String getPath(){
        return this.path;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
