/*
 * Holds the same category and item tree as FirstModel, plus a FullPath string per category, a
 * public categories setter and a size helper, so the list can also be built in code.
 */
package wellator.soft.vcnew23.A_A;

import java.util.List;

public class FirstModel_New {

   /**
    * Package-private and null until setCategories or deserialization writes it.
    */
   List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Returns categories.size(), so it throws NullPointerException while categories is still null
     * and returns 0 for an empty list.
     */
    public int getSize(){
        return categories.size();
    }
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
    /**
     * Same three string fields as FirstModel.ImageData, here all with public getters.
     */
    public class ImageData{

        public String VUrl;
        public String YLink;

        public String getVUrl() {
            return VUrl;
        }

        public void setVUrl(String VUrl) {
            this.VUrl = VUrl;
        }

        public String getYLink() {
            return YLink;
        }

        public void setYLink(String YLink) {
            this.YLink = YLink;
        }

        public String getVName() {
            return VName;
        }

        public void setVName(String VName) {
            this.VName = VName;
        }

        public String VName;
    }
    public class Category{

        public String ImgURL;
        public String title;
        /**
         * FullPath is the one field FirstModel.Category lacks; it stays null unless the source
         * provides it.
         */
        public String FullPath;

        public List<ImageData> items;

        public String getFullPath() {
            return FullPath;
        }

        public String getImgURL() {
            return ImgURL;
        }

        public void setImgURL(String ImgURL) {
            this.ImgURL = ImgURL;
        }

        public void setFullPath(String FullPath) {
            this.FullPath = FullPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ImageData> getItems() {
            return items;
        }

        public void setItems(List<ImageData> items) {
            this.items = items;
        }

    }
}
