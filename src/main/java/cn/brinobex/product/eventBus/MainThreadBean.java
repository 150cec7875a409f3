/*
 * Carries one message over the event bus: a functionFlag naming the action, a RunMode, an optional
 * target class string and several payload slots (string, numbers, JSON, list, map, any object).
 * Constructors that take a target store it through getClassString and set mode CLASS. The others
 * leave the target empty and the mode TOP. Setters return this so calls can be chained, and
 * setTargetClass also switches the mode to CLASS. classEquals tests a receiver against the stored
 * target, and toString renders the bean as JSON.
 */
package cn.brinobex.product.eventBus;

import cn.brinobex.product.util.ProductLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类描述：EventBus传递的消息类
 */
public class MainThreadBean {
    public enum RunMode {
        CLASS, ALL, TOP, BOTTOM
    }

    /**
     * Only the target-taking constructors and setTargetClass change this to CLASS; ALL and BOTTOM
     * are reached only through setRuningMode.
     */
    private RunMode runingMode = RunMode.TOP;
    /**
     * Stays empty unless a target is given, and classEquals returns false while it is empty.
     */
    private String targetClass = "";
    private String functionFlag = "";
    private String str = "";
    private String func = "";
    private boolean bool = false;
    private int num = 0;
    private long longNum = 0;
    private float floatNum = 0;
    private double doubleNum = 0;
    /**
     * The collection slots start non-null, so their getters return an empty value unless a
     * constructor or setter stores null.
     */
    private JSONObject jsonObject = new JSONObject();
    private List<Object> list = new ArrayList<>();
    private Map<Object, Object> map = new HashMap<>();
    private Object object = null;

    public MainThreadBean() {
        runingMode = RunMode.TOP;
    }

    /**
     * A Class argument is stored as its name and an instance as its toString(), for example
     * "com.a.Main@1b2c"; a null argument throws NullPointerException inside getClassString.
     */
    public MainThreadBean(Object targetClass, String functionFlag) {
        this.targetClass = getClassString(targetClass);
        this.functionFlag = functionFlag;
        this.runingMode = RunMode.CLASS;
    }

    public MainThreadBean(Object targetClass, String functionFlag, String str) {
        this.targetClass = getClassString(targetClass);
        this.functionFlag = functionFlag;
        this.str = str;
        this.runingMode = RunMode.CLASS;
    }


    public MainThreadBean(Object targetClass, String functionFlag, String str, String func) {
        this.targetClass = getClassString(targetClass);
        this.functionFlag = functionFlag;
        this.str = str;
        this.func = func;
        this.runingMode = RunMode.CLASS;
    }

    public MainThreadBean(String functionFlag) {
        this.functionFlag = functionFlag;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, double doubleNum) {
        this.functionFlag = functionFlag;
        this.doubleNum = doubleNum;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, float floatNum) {
        this.functionFlag = functionFlag;
        this.floatNum = floatNum;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, int num) {
        this.functionFlag = functionFlag;
        this.num = num;
        this.runingMode = RunMode.TOP;
    }


    public MainThreadBean(String functionFlag, long longNum) {
        this.functionFlag = functionFlag;
        this.longNum = longNum;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, JSONObject jsonObject) {
        this.functionFlag = functionFlag;
        this.jsonObject = jsonObject;
        this.runingMode = RunMode.TOP;
    }

    /**
     * Overload resolution tries matches without unboxing first, so new MainThreadBean("f",
     * Integer.valueOf(3)) lands here rather than in the int overload, and the value is read back
     * with getObject, not getNum.
     */
    public MainThreadBean(String functionFlag, Object object) {
        this.functionFlag = functionFlag;
        this.object = object;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, String str) {
        this.functionFlag = functionFlag;
        this.str = str;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, String str, int num) {
        this.functionFlag = functionFlag;
        this.str = str;
        this.num = num;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, String str, String func) {
        this.functionFlag = functionFlag;
        this.str = str;
        this.func = func;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, List<Object> list) {
        this.functionFlag = functionFlag;
        this.list = list;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, Map<Object, Object> map) {
        this.functionFlag = functionFlag;
        this.map = map;
        this.runingMode = RunMode.TOP;
    }

    public MainThreadBean(String functionFlag, boolean bool) {
        this.functionFlag = functionFlag;
        this.bool = bool;
        this.runingMode = RunMode.TOP;
    }

    /**
     * 将获取到的类名，去除掉不必要的字符串。
     */
    public static String getClassString(Object c) {
        // Class.toString() gives "class com.a.Main", which becomes "com.a.Main"; an interface
        // gives "interface ..." and is returned unchanged.
        return getClassString(c.toString());
    }

    /**
     * 将获取到的类名，去除掉不必要的字符串。
     */
    public static String getClassString(String c) {
        // 切割字符串
        if (c.startsWith("class ")) {
            // String.replace removes every occurrence of "class ", not only the leading one.
            return c.replace("class ", "");
        } else {
            return c;
        }
    }

    private boolean isNull(String str) {
        // Null and the empty string are both treated as missing.
        return (str == null || str.isEmpty() || "".equals(str) || "" == str);
    }

    /**
     * 判断类的归属问题
     */
    public boolean classEquals(Object o) {
        // 返回来的类，默认是：class com.XXX，我们去除class字符串
        String classString = o.getClass().toString();
        // 切割字符串
        classString = getClassString(classString);
        // A bean built without a target always returns false here.
        if (isNull(classString) || isNull(targetClass)) {
            return false;
        }
        // Same class, a nested class of it in either direction, or an instance of it given as
        // target ("com.a.Main" matches "com.a.Main$1" and "com.a.Main@1b2c" but not
        // "com.a.MainActivity").
        if (classString.equals(targetClass)) {
            return true;
        }
        if (classString.startsWith(targetClass + "$")) {
            return true;
        }
        if (targetClass.startsWith(classString + "$") || targetClass.startsWith(classString + "@")) {
            return true;
        }
        return false;
    }

    public double getDoubleNum() {
        return doubleNum;
    }

    public float getFloatNum() {
        return floatNum;
    }

    public String getFunc() {
        return func;
    }


    public String getFunctionFlag() {
        return functionFlag;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public List<Object> getList() {
        return list;
    }

    public long getLongNum() {
        return longNum;
    }

    public Map<Object, Object> getMap() {
        return map;
    }

    public int getNum() {
        return num;
    }

    public Object getObject() {
        return object;
    }

    public RunMode getRuningMode() {
        return runingMode;
    }

    public String getStr() {
        return str;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public boolean isBool() {
        return bool;
    }

    public MainThreadBean setBool(boolean bool) {
        this.bool = bool;
        return this;
    }

    public MainThreadBean setDoubleNum(double doubleNum) {
        this.doubleNum = doubleNum;
        return this;
    }

    public MainThreadBean setFloatNum(float floatNum) {
        this.floatNum = floatNum;
        return this;
    }

    public MainThreadBean setFunc(String func) {
        this.func = func;
        return this;
    }

    public MainThreadBean setFunctionFlag(String functionFlag) {
        this.functionFlag = functionFlag;
        return this;
    }


    public MainThreadBean setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    public MainThreadBean setList(List<Object> list) {
        this.list = list;
        return this;
    }

    public MainThreadBean setLongNum(long longNum) {
        this.longNum = longNum;
        return this;
    }

    public MainThreadBean setMap(Map<Object, Object> map) {
        this.map = map;
        return this;
    }

    public MainThreadBean setNum(int num) {
        this.num = num;
        return this;
    }

    public MainThreadBean setObject(Object object) {
        this.object = object;
        return this;
    }

    public MainThreadBean setRuningMode(RunMode runingMode) {
        this.runingMode = runingMode;
        return this;
    }

    public MainThreadBean setStr(String str) {
        this.str = str;
        return this;
    }

    /**
     * The mode is forced to CLASS even if setRuningMode chose another one earlier, so call
     * setRuningMode after this if a different mode is wanted.
     */
    public MainThreadBean setTargetClass(Object targetClass) {
        this.targetClass = getClassString(targetClass);
        this.runingMode = RunMode.CLASS;
        return this;
    }

    @Override
    public String toString() {
        String string = "";
        try {
            // fastjson serializes through the public getters, so the output includes the mode and
            // every payload slot; if it throws, the error is logged and an empty string is
            // returned.
            string = JSON.toJSONString(this);
        } catch (Exception e) {
            ProductLog.error(e);
        }
        return string;
    }

}
