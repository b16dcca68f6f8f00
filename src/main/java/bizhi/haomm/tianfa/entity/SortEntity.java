/*
 * Holds one category tile as plain fields with getters and setters. SortFragment fills only title
 * and img, and SortRecyclerViewAdapter reads them back for display.
 */
package bizhi.haomm.tianfa.entity;

public class SortEntity {

    private String name;
    /**
     * A drawable resource id, not a URL; Glide loads it as a resource, and it stays 0 if never
     * set.
     */
    private int img;
    private String link;
    private String title;
    private String word;

    public int getImg() {
        return img;
    }

    public void setImg(int pImg) {
        img = pImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String pLink) {
        link = pLink;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String pWord) {
        word = pWord;
    }

    @Override
    public String toString() {
        // Leaves link out of the text, wraps the int img in quotes like the strings, and prints
        // unset string fields as null.
        return "Home{" +
                "name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
