/*
 * Generates random goods test data from fixed sample pools kept in static fields. Field
 * initializers run first in textual order, then the static block parses the JSON strings with
 * fastjson and fills the classify lists, so the pools are ready before any method runs. http()
 * assembles one random good from these pools: an image list, a name, a weight, two classify picks,
 * a specification list and a graphic description list. Each random choice goes through
 * AppUtil.nextInt and the helpers getTestImage and getTestName. All state is static and shared,
 * and the methods only read the pools after initialization.
 */
package com.ixrotro.smell.shop.util;

import com.alibaba.fastjson.JSON;
import com.ixrotro.smell.shop.bean.GoodSpecificationsBean;
import com.ixrotro.smell.shop.bean.GraphicDescriptionBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static data and static methods. Any static method call triggers class initialization,
 * which runs the static block below exactly once per class loader.
 */
public class Test {
    private static String classifyAllJSON = "";
    /**
     * A JSON array of objects with aspectRatio, imagePath, text and type keys. Entries with type 1
     * carry an image URL and empty text. Entries with type 2 carry text and an empty imagePath.
     * The static block maps each object onto GraphicDescriptionBean by these key names, so
     * renaming a key here or a property there silently leaves that field unset. The image URLs
     * here also appear in imageAllJSON.
     */
    private static String graphicDescriptionAllJSON = "[{\"aspectRatio\":1.4035087823867798,\"imagePath\":\"http://images.example/31e62a49-f3db-4487-a114-0cfabe21d3c8.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/77e4aec2-bfd0-416a-8eb6-a7cfb1191129.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.3333333730697632,\"imagePath\":\"http://images.example/96d0210e-0b6f-471c-b912-123ef5588fba.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":0.925000011920929,\"imagePath\":\"http://images.example/6fc3d37c-22eb-466e-a980-cbaf8ddedb90.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/92735e68-4d28-406b-ada1-0476d6a44e9c.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":0.8125,\"imagePath\":\"http://images.example/fff3214d-c955-4b98-a146-1d83b1f7730b.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0939226150512695,\"imagePath\":\"http://images.example/ee4e4bdd-37ce-440b-a457-cc9a2191c593.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.7857142686843872,\"imagePath\":\"http://images.example/fb7b6ac2-5ba1-4d9e-8e18-480a7485e587.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/4a82c2ad-d162-424e-b61b-00c4e2e7b117.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/407bf418-dbc3-4389-a419-1c7b692a1ce3.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/92a8ba7f-8866-4007-ab41-3601f2343f37.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":0.9937888383865356,\"imagePath\":\"http://images.example/e4ada64a-a248-49f3-9420-45a26a8c831b.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.1275510787963867,\"imagePath\":\"http://images.example/9be40572-a5bf-4f3d-b8fc-8df099297f49.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.2477718591690063,\"imagePath\":\"http://images.example/4a3c0757-2d3f-4abb-9fd2-fdd6e82037c9.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/183963cc-1f71-40b1-9c94-4be7c4e12885.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0,\"imagePath\":\"http://images.example/6c38d7ea-207e-431b-8ff1-e13f26e6ef4b.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.036649227142334,\"imagePath\":\"http://images.example/97295aed-b821-437e-9ffb-32933f654cd2.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":0.9595959782600403,\"imagePath\":\"http://images.example/58bb733f-03d6-4c7c-bc8e-3abd56167c01.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.0906250476837158,\"imagePath\":\"http://images.example/711eae5c-18e4-4c05-84f7-5c4a0079c219.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":1.03125,\"imagePath\":\"http://images.example/ba9dc85c-bcc4-47d3-8ec5-a250382eb745.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"text\":\"\",\"type\":1},{\"aspectRatio\":2.0484848022460938,\"imagePath\":\"\",\"text\":\"难兄难弟岁那年\",\"type\":2},{\"aspectRatio\":2.0484848022460938,\"imagePath\":\"\",\"text\":\"难道那是\",\"type\":2},{\"aspectRatio\":2.0484848022460938,\"imagePath\":\"\",\"text\":\"你新年等你拿电脑大门口打开\",\"type\":2},{\"aspectRatio\":2.0484848022460938,\"imagePath\":\"\",\"text\":\"handshake\",\"type\":2},{\"aspectRatio\":2.0484848022460938,\"imagePath\":\"\",\"text\":\"jdjjdjdjd#d6446646\",\"type\":2}]";
    /**
     * A JSON array of plain URL strings. It is parsed into imageAllList, which getTestImage
     * samples from.
     */
    private static String imageAllJSON = "[\"http://images.example/923bc59b-ea1b-4fbb-9d8d-1442450b83ba.jpeg?Expires=1880519423&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/6a6605ea-ef7e-4507-85a6-db92042b0b27.jpeg?Expires=1880519423&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/b800d66b-b26f-486c-95c9-39d2707a80bf.jpeg?Expires=1880519423&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/21bb15c3-5af5-4c61-bae8-73d8859d519b.jpeg?Expires=1880519424&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/89299bc8-710a-4a10-aa7a-8d29920ebec3.jpeg?Expires=1880519424&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/c5db830c-0dd6-4e2c-b222-29954310b196.jpeg?Expires=1880519424&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/cda8017c-0a7f-4035-8f1d-530a25e065d9.jpeg?Expires=1880519424&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/f7164325-5c51-4229-a71f-6416dc185040.jpeg?Expires=1880519424&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/c82f4677-87ef-4fa8-b8ff-936ede8dcdc4.jpeg?Expires=1880519424&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/58472efc-9cb6-4cb7-b199-793567df4843.jpg?Expires=1880519425&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/81281eca-257f-449c-9930-61516a4e233a.jpeg?Expires=1880519425&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/d5fa3c3d-a793-42ab-b05a-7fac92cfd1f8.gif?Expires=1880519428&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/4f50faac-c51b-4ed0-8956-1964a7bfa737.jpg?Expires=1880519428&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/43e6235f-df5a-448f-a2c9-70cbf99a9266.jpeg?Expires=1880519428&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/b8166559-ff55-4bc7-bf6f-7b5351ea339b.jpeg?Expires=1880519428&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/7a55bdab-e033-412f-8f01-56d99cea94e0.jpeg?Expires=1880519429&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/a095d6e1-334c-4a0f-98da-6309fc960907.jpeg?Expires=1880519429&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/7aefc7f6-1ca6-4bce-bd6e-ecdb01eda03e.jpeg?Expires=1880519429&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/66017bcf-daee-4a65-acd7-f3b8caac693e.jpeg?Expires=1880519429&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/4c3c2622-c47e-45ab-8c95-c3b2e2ba6b07.jpeg?Expires=1880519429&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/31e62a49-f3db-4487-a114-0cfabe21d3c8.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/77e4aec2-bfd0-416a-8eb6-a7cfb1191129.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/96d0210e-0b6f-471c-b912-123ef5588fba.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/6fc3d37c-22eb-466e-a980-cbaf8ddedb90.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/92735e68-4d28-406b-ada1-0476d6a44e9c.jpeg?Expires=1880519698&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/fff3214d-c955-4b98-a146-1d83b1f7730b.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/ee4e4bdd-37ce-440b-a457-cc9a2191c593.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/fb7b6ac2-5ba1-4d9e-8e18-480a7485e587.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/4a82c2ad-d162-424e-b61b-00c4e2e7b117.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/407bf418-dbc3-4389-a419-1c7b692a1ce3.jpeg?Expires=1880519699&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/92a8ba7f-8866-4007-ab41-3601f2343f37.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/e4ada64a-a248-49f3-9420-45a26a8c831b.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/9be40572-a5bf-4f3d-b8fc-8df099297f49.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/4a3c0757-2d3f-4abb-9fd2-fdd6e82037c9.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/183963cc-1f71-40b1-9c94-4be7c4e12885.jpeg?Expires=1880519700&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/6c38d7ea-207e-431b-8ff1-e13f26e6ef4b.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/97295aed-b821-437e-9ffb-32933f654cd2.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/58bb733f-03d6-4c7c-bc8e-3abd56167c01.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/711eae5c-18e4-4c05-84f7-5c4a0079c219.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\",\"http://images.example/ba9dc85c-bcc4-47d3-8ec5-a250382eb745.jpeg?Expires=1880519701&OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE\"]";
    private static String storeClassifyAllJSON = "";

    /**
     * This field and the three lists below start as empty ArrayLists. The static block then either
     * fills them in place or replaces them with parsed lists.
     */
    private static List<String> imageAllList = new ArrayList<>();
    private static List<SelectClassifyBean> classifyAllList = new ArrayList<>();
    private static List<SelectClassifyBean> storeClassifyAllList = new ArrayList<>();
    private static List<GraphicDescriptionBean> graphicDescriptionAllList = new ArrayList<>();
    /**
     * Character pool for getTestName, which picks single characters from it by index. Its length
     * also sets the upper bound passed for the name length, so shortening this string shortens the
     * longest possible name.
     */
    private static String goodNameAll = "开始对符合国家开始打可接受的滑动父更加健康卡更好是的法规或更换qwertyuiopasdfghjklzxcvbnm123456789QWERTYUIOPASDFGHJKLZXCVBNM";

    static {
        {
            // This block must stay below the field declarations. Static initializers run in
            // textual order, so imageAllJSON has to be assigned before this line reads it.
            if (imageAllList == null) imageAllList = new ArrayList<>();
            imageAllList.clear();
            // JSON.parseArray returns a new list, and the field now points to it. The list cleared
            // on the line above is dropped.
            imageAllList = JSON.parseArray(imageAllJSON, String.class);
        }
        {
            if (classifyAllList == null) classifyAllList = new ArrayList<>();
            classifyAllList.clear();
            // Entries come in pairs that share the first two constructor arguments and differ in
            // the last two. The second and fourth arguments need the L suffix because values such
            // as 5784856248 exceed the int maximum of 2147483647. Smaller values such as
            // 1234578542 would fit in an int but are kept as long to match the constructor.
            classifyAllList.add(new SelectClassifyBean("女装", 1234578542L, "展望", 1458965478L));
            classifyAllList.add(new SelectClassifyBean("女装", 1234578542L, "战士", 7458961254L));
            classifyAllList.add(new SelectClassifyBean("男装", 2457812452L, "刀塔", 6587452134L));
            classifyAllList.add(new SelectClassifyBean("男装", 2457812452L, "挺忙", 9854752154L));
            classifyAllList.add(new SelectClassifyBean("美妆护肤", 3456879512L, "菌菇", 3547892165L));
            classifyAllList.add(new SelectClassifyBean("美妆护肤", 3456879512L, "蘑菇", 8524671521L));
            classifyAllList.add(new SelectClassifyBean("数码家电", 5784856248L, "唐刀", 5874621547L));
            classifyAllList.add(new SelectClassifyBean("数码家电", 5784856248L, "龙泉", 8547951248L));
            // The two entries for this first-argument group have the same third argument. They
            // differ only in the fourth, 9854752155 versus 9854752156.
            classifyAllList.add(new SelectClassifyBean("日用百货", 5784856249L, "呵呵呵呵\u55d2", 9854752155L));
            classifyAllList.add(new SelectClassifyBean("日用百货", 5784856249L, "呵呵呵呵\u55d2", 9854752156L));
        }
        {
            if (storeClassifyAllList == null) storeClassifyAllList = new ArrayList<>();
            storeClassifyAllList.clear();
            // This list mixes two constructor forms. A two-argument entry comes first, followed by
            // four-argument entries that repeat its first two arguments. The final group, at the
            // last line, has only the two-argument form.
            storeClassifyAllList.add(new SelectClassifyBean("1234", 1158265594588463104L));
            storeClassifyAllList.add(new SelectClassifyBean("1234", 1158265594588463104L, "成绩单", 1158986707849220096L));
            storeClassifyAllList.add(new SelectClassifyBean("1234", 1158265594588463104L, "数", 1158986728820740096L));
            storeClassifyAllList.add(new SelectClassifyBean("呵呵", 1158986749855174656L));
            storeClassifyAllList.add(new SelectClassifyBean("呵呵", 1158986749855174656L, "公积金", 1158986832696872960L));
            storeClassifyAllList.add(new SelectClassifyBean("哪个国家", 1158986767181844480L));
            storeClassifyAllList.add(new SelectClassifyBean("哪个国家", 1158986767181844480L, "V MV", 1158986855304171520L));
            storeClassifyAllList.add(new SelectClassifyBean("4646", 1158986785536118784L));
            storeClassifyAllList.add(new SelectClassifyBean("4646", 1158986785536118784L, "概念股", 1158986875814318080L));
            storeClassifyAllList.add(new SelectClassifyBean("猝不及防", 1158986803156389888L));
            storeClassifyAllList.add(new SelectClassifyBean("猝不及防", 1158986803156389888L, "均", 1158986898237067264L));
            storeClassifyAllList.add(new SelectClassifyBean("促进肌肤", 1158987030894514176L));
        }
        {
            if (graphicDescriptionAllList == null) graphicDescriptionAllList = new ArrayList<>();
            graphicDescriptionAllList.clear();
            // As with the image list, the parsed result replaces the cleared list. Each element is
            // a separate GraphicDescriptionBean instance that http() hands out by reference.
            graphicDescriptionAllList = JSON.parseArray(graphicDescriptionAllJSON, GraphicDescriptionBean.class);
        }
    }

    // Builds a random set of goods test data
    private static void http() {
        List<String> imageList = new ArrayList<>();
        // The upper bound is drawn once before the loop, so the number of images added is one
        // draw from the range.
        int imageCount = AppUtil.nextInt(1, 4 + 1);
        for (int i = 0; i < imageCount; i++) {
            // Each call samples independently, so the same URL can appear more than once in
            // imageList.
            imageList.add(Test.getTestImage());
        }

        String name = Test.getTestName();
        // The weight is a random integer turned into its decimal string, for example 17 becomes
        // "17".
        String weight = String.valueOf(AppUtil.nextInt(5, 29 + 1));
        // Both picks index into lists filled by the static block. The upper bound is size minus
        // one, so with the ten classify entries the call receives 0 and 9. With the twelve store
        // entries it receives 0 and 11.
        SelectClassifyBean selectClassifyBean = classifyAllList.get(AppUtil.nextInt(0, classifyAllList.size() - 1));
        SelectClassifyBean storeSelectClassifyBean = storeClassifyAllList.get(AppUtil.nextInt(0, storeClassifyAllList.size() - 1));

        List<GoodSpecificationsBean> specificationsList = new ArrayList<>();
        // The drawn size decides between two shapes of specification list. A draw of 1 produces
        // one entry with empty name and image strings. Any other draw, for example 3, produces
        // three entries, each with its own random name, random image and two random integers.
        int size = AppUtil.nextInt(1, 19 + 1);
        if (size == 1) {
            // Only the two integers are randomized here. The empty strings mark a good that has a
            // single unnamed specification.
            specificationsList.add(new GoodSpecificationsBean("", "", AppUtil.nextInt(10, 1000), AppUtil.nextInt(10, 1000)));
        } else {
            for (int i = 0; i < size; i++) {
                // getTestName and getTestImage are called again for every entry. Names and images
                // are independent per specification and can repeat.
                specificationsList.add(new GoodSpecificationsBean(Test.getTestName(), Test.getTestImage(), AppUtil.nextInt(10, 1000), AppUtil.nextInt(10, 1000)));
            }
        }

        List<GraphicDescriptionBean> descriptionList = new ArrayList<>();
        // As in the image loop, the bound is drawn once before the loop.
        int descriptionCount = AppUtil.nextInt(4, 19 + 1);
        for (int i = 0; i < descriptionCount; i++) {
            // The list holds references to the shared beans rather than copies. The same
            // GraphicDescriptionBean can appear several times, and changing one entry changes the
            // pool element as well.
            descriptionList.add(graphicDescriptionAllList.get(AppUtil.nextInt(0, graphicDescriptionAllList.size() - 1)));
        }
    }

    /**
     * Returns one URL from imageAllList at a random index between 0 and size minus one. It depends
     * on the static block having filled the list.
     */
    private static String getTestImage() {
        return imageAllList.get(AppUtil.nextInt(0, imageAllList.size() - 1));
    }

    /**
     * Builds a random name by drawing a length and then appending that many single characters
     * chosen by random index from goodNameAll.
     */
    private static String getTestName() {
        // The name grows by string concatenation. Each += creates a new String, which is
        // acceptable here because a name has at most about the pool's length in characters.
        String string = "";
        // The bound is drawn once, so the name length is a single draw. Characters
        // may repeat.
        int nameLength = AppUtil.nextInt(4, goodNameAll.length() - 1);
        for (int i = 0; i < nameLength; i++) {
            // The offset is bounded by length minus one, so offset + 1 never passes the end of the
            // string. For example, with offset 3 the substring covers index 3 only, one character.
            int offset = AppUtil.nextInt(0, goodNameAll.length() - 1);
            string += goodNameAll.substring(offset, offset + 1);
        }
        return string;
    }

    /**
     * Public entry point with an empty body. Calling it loads and initializes the class, which
     * runs the static block and fills every pool.
     */
    public static void test() {
    }
}
