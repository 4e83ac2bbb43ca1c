package entity.test;

import org.json.JSONObject;

/**
 * One test as get_xinliceshi_info answers it: its title (content), its introduction (question)
 * and its options under numbered keys.
 */
public class Test_Question {

    /**
     * Nothing here is final. Whoever parses the reply fills the fields through the setters.
     */
    private String content;
    private String question;
    /**
     * The options stay a JSONObject keyed by number, so an option is looked up by its key rather
     * than by its position.
     */
    private JSONObject options;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public JSONObject getOptions() {
        return options;
    }

    public void setOptions(JSONObject options) {
        this.options = options;
    }
}
