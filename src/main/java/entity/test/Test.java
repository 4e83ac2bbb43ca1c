package entity.test;

import java.io.Serializable;
import java.util.List;

/**
 * get_xinlitest_list's answer: the picture tests and the names of the pictures shown beside them.
 */
public class Test implements Serializable {

    private Psychtests psychtests;
    /**
     * This is null when the reply has no pic key.
     */
    private List<String> pic;

    public Psychtests getPsychtests() {
        return psychtests;
    }

    public List<String> getPic() {
        return pic;
    }

    public static class Psychtests implements Serializable {

        /**
         * The field name is the JSON key Gson matches, so the list is null if that key is missing.
         */
        private List<Psychtests_child> psychtests_childList;

        public List<Psychtests_child> getPsychtests_childList() {
            return psychtests_childList;
        }
    }
}
