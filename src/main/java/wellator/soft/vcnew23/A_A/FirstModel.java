/*
 * Describes the response tree every endpoint is parsed into: categories, each with an image URL, a
 * title and a list of items holding a link, a name and a video URL. A JSON converter matches
 * fields such as ImgURL and YLink by name, so renaming one changes what gets filled.
 */
package wellator.soft.vcnew23.A_A;

import java.util.List;

public class FirstModel {
    /**
     * Has no setter, so it stays null until written by reflection; callers should check it before
     * iterating.
     */
    private List<Category> categories;


    public List<Category> getCategories() {
        return categories;
    }

    public class Category {

        public String getImgURL() {
            return ImgURL;
        }

        public void setImgURL(String imgURL) {
            ImgURL = imgURL;
        }

        public String ImgURL;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String title;

        public List<ImageData> getItems() {
            return items;
        }

        public void setItems(List<ImageData> items) {
            this.items = items;
        }

        public List<ImageData> items;
    }

    public class ImageData {

        /**
         * Package-private unlike the other accessors, so code outside this package reads YLink
         * through the public field.
         */
        String getYLink() {
            return YLink;
        }

        public void setYLink(String ylink) {
            YLink = ylink;
        }

        public String YLink;


        public String getVName() {
            return VName;
        }

        public void setVName(String vName) {
            VName = vName;
        }

        public String VName;

        public String getVUrl() {
            return VUrl;
        }

        public void setVUrl(String vUrl) {
            VUrl = vUrl;
        }

        public String VUrl;


    }
}
