/*
 * Holds the strings for one grid item. The constructor takes heading, image, id, image_urt,
 * Xshows, xDays and xPlandetails in that order, which differs from the field declaration order, so
 * callers must follow the parameter list. getImageUrl and setImageUrl read and write image_urt.
 */
package wellator.soft.vcnew23.AAA_Today;

public class MonthData {
    String heading, image;
    String id,xDays,xPlandetails;

    String image_urt ;
    String Xshows;
    public MonthData(String heading, String image, String id, String image_urt , String Xshows, String xDays , String xPlandetails) {
        this.heading = heading;
        this.image = image;
        this.id = id;
        this.xDays = xDays;
        this.image_urt = image_urt ;
        this.Xshows = Xshows;
        this.xPlandetails = xPlandetails ;
    }

    public String getxPlandetails() {
        return xPlandetails;
    }

    public void setxPlandetails(String xPlandetails) {
        this.xPlandetails = xPlandetails;
    }

    public String getxDays() {
        return xDays;
    }

    public void setxDays(String xDays) {
        this.xDays = xDays;
    }
    public String getXshows() {
        return Xshows;
    }

    public void setXshows(String Xshows) {
        this.Xshows = Xshows;
    }
    public String getImageUrl() {
        return image_urt ;
    }

    public void setImageUrl(String image_urt ) {
        this.image_urt  = image_urt ;
    }

    /**
     * Static, so one value is shared by every instance. The constructor never sets it.
     */
    public static String globalImage;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
