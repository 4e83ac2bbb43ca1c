/*
 * Models the fortune reply as a tree of plain objects: Fate holds six sections, each a nested type
 * whose fields hold Strings or further nested types. Nothing in the class writes a field, so every
 * value is null until a parser fills it, and any part the reply lacks stays null. Callers walk
 * getter chains such as getDay().getPoints().getLove() and must check each step. Some nested types
 * are reused: Points by day, week and month, Rate inside both extended documents, and Doc inside
 * the year's luck parts.
 */
package entity.fate;

/**
 * One constellation's fortune for a period, as get_astro_luck answers it: day for today and
 * tomorrow, week, month, and luck, index and event for the year. Every leaf is a String.
 */
public class Fate {

    /**
     * Field names keep the reply's spelling; a parser that matches by name, like the Gson used in
     * ApiRequest, fills a field only when its name equals the key, so renaming one leaves it null.
     */
    private Day day;
    private Week week;
    private Month month;
    private Luck luck;
    private Index index;
    private Event event;

    public Day getDay() {
        return day;
    }

    public Week getWeek() {
        return week;
    }

    public Month getMonth() {
        return month;
    }

    public Luck getLuck() {
        return luck;
    }

    public Index getIndex() {
        return index;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Groups three nested parts with five single strings; the day's colour field is luckly_color,
     * while Week names its own colors.
     */
    public static class Day {

        private Points points;
        private DayContents contents;
        private Ext_doc ext_doc;
        private String numbers;
        private String luckly_color;
        private String friends;
        private String direction;
        private String luckly_time;

        public Points getPoints() {
            return points;
        }

        public DayContents getContents() {
            return contents;
        }

        public Ext_doc getExt_doc() {
            return ext_doc;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getLuckly_color() {
            return luckly_color;
        }

        public String getFriends() {
            return friends;
        }

        public String getDirection() {
            return direction;
        }

        public String getLuckly_time() {
            return luckly_time;
        }
    }

    /**
     * Shared by Day, Week and Month, so adding a key here adds it to all three; it has happy,
     * which DayContents lacks.
     */
    public static class Points {

        private String all;
        private String love;
        private String career;
        private String fortune;
        private String happy;

        public String getAll() {
            return all;
        }

        public String getLove() {
            return love;
        }

        public String getCareer() {
            return career;
        }

        public String getFortune() {
            return fortune;
        }

        public String getHappy() {
            return happy;
        }
    }

    /**
     * One text per score except happy, which has a score in Points but no text here.
     */
    public static class DayContents {

        private String all;
        private String love;
        private String career;
        private String fortune;

        public String getAll() {
            return all;
        }

        public String getLove() {
            return love;
        }

        public String getCareer() {
            return career;
        }

        public String getFortune() {
            return fortune;
        }
    }

    /**
     * Each of its three parts has its own type: career and love hold Rate pairs, while fortune
     * holds two strings.
     */
    public static class Ext_doc {

        private ExtCareer career;
        private ExtFortune fortune;
        private ExtLove love;

        public ExtCareer getCareer() {
            return career;
        }

        public ExtFortune getFortune() {
            return fortune;
        }

        public ExtLove getLove() {
            return love;
        }
    }

    /**
     * Five Rate entries, each a num and a doc; one value is read as
     * getExt_doc().getCareer().getYali().getNum().
     */
    public static class ExtCareer {

        private Rate shunxin;
        private Rate yali;
        private Rate yingbian;
        private Rate fucong;
        private Rate jiji;

        public Rate getShunxin() {
            return shunxin;
        }

        public Rate getYali() {
            return yali;
        }

        public Rate getYingbian() {
            return yingbian;
        }

        public Rate getFucong() {
            return fucong;
        }

        public Rate getJiji() {
            return jiji;
        }
    }

    /**
     * Unlike its siblings, two plain strings rather than Rate pairs.
     */
    public static class ExtFortune {

        private String rich_god;
        private String bless_doc;

        public String getRich_god() {
            return rich_god;
        }

        public String getBless_doc() {
            return bless_doc;
        }
    }

    /**
     * Five Rate entries like ExtCareer, under other keys.
     */
    public static class ExtLove {

        private Rate gudan;
        private Rate langm;
        private Rate meili;
        private Rate night;
        private Rate xieho;

        public Rate getGudan() {
            return gudan;
        }

        public Rate getLangm() {
            return langm;
        }

        public Rate getMeili() {
            return meili;
        }

        public Rate getNight() {
            return night;
        }

        public Rate getXieho() {
            return xieho;
        }
    }

    /**
     * A value and its text, both Strings; num is not parsed here, so a caller that needs a number
     * converts it itself.
     */
    public static class Rate {

        private String num;
        private String doc;

        public String getNum() {
            return num;
        }

        public String getDoc() {
            return doc;
        }
    }

    /**
     * Reuses Points, with its own contents type and six strings, among them goodday and enemies,
     * which no other section has.
     */
    public static class Week {

        private Points points;
        private WeekContents contents;
        private String numbers;
        private String colors;
        private String goodday;
        private String friends;
        private String enemies;
        private String direction;

        public Points getPoints() {
            return points;
        }

        public WeekContents getContents() {
            return contents;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getColors() {
            return colors;
        }

        public String getGoodday() {
            return goodday;
        }

        public String getFriends() {
            return friends;
        }

        public String getEnemies() {
            return enemies;
        }

        public String getDirection() {
            return direction;
        }
    }

    /**
     * Unlike DayContents, love and travel are objects here and health is added, so the week's love
     * text is getLove().getDesc(), not a String.
     */
    public static class WeekContents {

        private String all;
        private String career;
        private String fortune;
        private String happy;
        private String health;
        private WeekLove love;
        private Travel travel;

        public String getAll() {
            return all;
        }

        public String getCareer() {
            return career;
        }

        public String getFortune() {
            return fortune;
        }

        public String getHappy() {
            return happy;
        }

        public String getHealth() {
            return health;
        }

        public WeekLove getLove() {
            return love;
        }

        public Travel getTravel() {
            return travel;
        }
    }

    public static class WeekLove {

        private String desc;
        private String horo_match;
        private String love_book;

        public String getDesc() {
            return desc;
        }

        public String getHoro_match() {
            return horo_match;
        }

        public String getLove_book() {
            return love_book;
        }
    }

    public static class Travel {

        private String desc;
        private String needs;
        private String luck_item;
        private String dress;

        public String getDesc() {
            return desc;
        }

        public String getNeeds() {
            return needs;
        }

        public String getLuck_item() {
            return luck_item;
        }

        public String getDress() {
            return dress;
        }
    }

    /**
     * Reuses Points; leisure and the three star fields appear in no other section.
     */
    public static class Month {

        private Points points;
        private MonthContents contents;
        private String direction;
        private String leisure;
        private String luck_item;
        private String frstar;
        private String txstar;
        private String csstar;

        public Points getPoints() {
            return points;
        }

        public MonthContents getContents() {
            return contents;
        }

        public String getDirection() {
            return direction;
        }

        public String getLeisure() {
            return leisure;
        }

        public String getLuck_item() {
            return luck_item;
        }

        public String getFrstar() {
            return frstar;
        }

        public String getTxstar() {
            return txstar;
        }

        public String getCsstar() {
            return csstar;
        }
    }

    /**
     * all and fortune are texts, but career and love are objects with two texts each, so the
     * month's career text comes from getEmployee() or getStudent().
     */
    public static class MonthContents {

        private String all;
        private String fortune;
        private MonthCareer career;
        private MonthLove love;

        public String getAll() {
            return all;
        }

        public String getFortune() {
            return fortune;
        }

        public MonthCareer getCareer() {
            return career;
        }

        public MonthLove getLove() {
            return love;
        }
    }

    public static class MonthCareer {

        private String employee;
        private String student;

        public String getEmployee() {
            return employee;
        }

        public String getStudent() {
            return student;
        }
    }

    /**
     * Two texts, one for readers without a partner and one for those with one.
     */
    public static class MonthLove {

        private String no_lover;
        private String has_lover;

        public String getNo_lover() {
            return no_lover;
        }

        public String getHas_lover() {
            return has_lover;
        }
    }

    /**
     * sort and content are read directly, while love, work and money each nest three levels, e.g.
     * getLove().getA1().getA1().getDoc().
     */
    public static class Luck {

        private String sort;
        private LuckContent content;
        private LuckPart love;
        private LuckPart work;
        private LuckPart money;

        public String getSort() {
            return sort;
        }

        public LuckContent getContent() {
            return content;
        }

        public LuckPart getLove() {
            return love;
        }

        public LuckPart getWork() {
            return work;
        }

        public LuckPart getMoney() {
            return money;
        }
    }

    /**
     * Seven texts: Index's all, love, work and money, plus health, trval and person.
     */
    public static class LuckContent {

        private String all;
        private String love;
        private String work;
        private String money;
        private String health;
        private String trval;
        private String person;

        public String getAll() {
            return all;
        }

        public String getLove() {
            return love;
        }

        public String getWork() {
            return work;
        }

        public String getMoney() {
            return money;
        }

        public String getHealth() {
            return health;
        }

        public String getTrval() {
            return trval;
        }

        public String getPerson() {
            return person;
        }
    }

    /**
     * Holds one field, a1, whose LuckDocs has its own a1; the two belong to different levels.
     */
    public static class LuckPart {

        private LuckDocs a1;

        public LuckDocs getA1() {
            return a1;
        }
    }

    /**
     * Two Docs, read as getA1().getDoc() and getA2().getDoc().
     */
    public static class LuckDocs {

        private Doc a1;
        private Doc a2;

        public Doc getA1() {
            return a1;
        }

        public Doc getA2() {
            return a2;
        }
    }

    /**
     * Wraps one text under the key doc; Doc3 keeps its text under content, so the two are not
     * interchangeable.
     */
    public static class Doc {

        private String doc;

        public String getDoc() {
            return doc;
        }
    }

    /**
     * Four strings under the same keys as the first four of LuckContent.
     */
    public static class Index {

        private String all;
        private String love;
        private String work;
        private String money;

        public String getAll() {
            return all;
        }

        public String getLove() {
            return love;
        }

        public String getWork() {
            return work;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * Holds only a3, so the year's event text is getEvent().getA3().getContent().
     */
    public static class Event {

        private Doc3 a3;

        public Doc3 getA3() {
            return a3;
        }
    }

    public static class Doc3 {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
