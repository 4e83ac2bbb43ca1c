package entity.test;

import java.io.Serializable;

/**
 * One test of the list: its title and its id (a numeric string) for get_xinliceshi_info.
 */
public class Psychtests_child implements Serializable {

    /**
     * This class is Serializable because Test, which is Serializable, holds a list of these.
     */
    private String title;
    /**
     * The id is a numeric string, sent as-is to get_xinliceshi_info.
     */
    private String tid;

    public String getTitle() {
        return title;
    }

    public String getTid() {
        return tid;
    }
}
