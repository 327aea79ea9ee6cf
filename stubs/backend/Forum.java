// Stand-in for the app's backend (api.app-backend.example), not served: forum (bbs), healthy, healthy_upload, memberinfo, memberupdate.
package backend;

import backend.Store.User;
import com.google.protobuf.MessageLite;
import dataclass.BBSChannelItemOuterClass.BBSChannelItem;
import dataclass.BBSChannelResDataOuterClass.BBSChannelResData;
import dataclass.BBSCommentItemOuterClass.BBSCommentItem;
import dataclass.BBSLikeResDataOuterClass.BBSLikeResData;
import dataclass.BBSSubjectItemOuterClass.BBSSubjectItem;
import dataclass.BBSVoteItemOuterClass.BBSVoteItem;
import dataclass.HealthyItemOuterClass.HealthyItem;
import dataclass.HealthyResDataOuterClass.HealthyResData;
import dataclass.MemberInfoResDataOuterClass.MemberInfoResData;
import dataclass.MemberUpdateReqDataOuterClass.MemberUpdateReqData;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class Forum {
    /** Seed content read from forum.json; the transient fields are the live state. */
    static class Data {
        List<Channel> channels;
        List<Subject> subjects;
    }

    static class Channel {
        long id;
        int views;
        String title, image, description;
    }

    static class Subject {
        long id, channel;
        int views;
        String title, image, nickname, avatar, time, content;
        List<String> votes = new ArrayList<>();
        transient Set<User> likes = new HashSet<>();
        transient Map<User, Integer> voters = new HashMap<>();
        transient List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        User user;
        String content, time;
    }

    static <T> List<T> page(List<T> l, int p) {
        int a = Math.min(l.size(), Math.max(0, p - 1) * 10);
        return l.subList(a, Math.min(l.size(), a + 10));
    }

    static MessageLite bbs(Store s, Map<String, String> p, User u) {
        String action = p.getOrDefault("action", "");
        int page = Store.num(p.get("page"), 1);
        if (action.equals("bbsChannel")) {
            Channel c = channel(s, Store.num(p.get("channel_id"), 0));
            if (page == 1) c.views++;
            BBSChannelResData.Builder b = BBSChannelResData.newBuilder().setChannel(BBSChannelItem.newBuilder().setTitle(c.title)
                    .setImage(s.img(c.image)).setViews("" + c.views).setDescription(c.description));
            List<Subject> list = new ArrayList<>();
            for (Subject x : s.forum.subjects) if (x.channel == c.id) list.add(x);
            for (Subject x : page(list, page)) b.addList(item(s, x, u, 0));
            return b.build();
        }
        Subject x = null;
        for (Subject y : s.forum.subjects) if (("" + y.id).equals(p.get("id"))) x = y;
        if (x == null) throw Store.err(501, "帖子不存在");
        switch (action) {
            case "bbsDetail":
                if (page == 1) x.views++;
                return item(s, x, u, page);
            case "bbsLike":
                if (!x.likes.remove(u)) x.likes.add(u);
                return BBSLikeResData.newBuilder().setStatus(x.likes.contains(u) ? 1 : 0).setNumber("" + x.likes.size()).build();
            case "bbsVote":
                if (x.voters.containsKey(u)) throw Store.err(501, "您已经投过票了");
                int v = Store.num(p.get("vote_id"), 0) - (int) x.id * 10 - 1;
                if (v < 0 || v >= x.votes.size()) throw Store.err(501, "投票选项不存在");
                x.voters.put(u, v);
                return null;
            case "bbsPublishComment":
                String text = p.getOrDefault("content", "").trim();
                if (text.isEmpty()) throw Store.err(501, "评论内容不能为空");
                Comment c = new Comment();
                c.user = u;
                c.content = text;
                c.time = LocalDateTime.now(s.clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
                x.comments.add(c);
                return null;
        }
        throw Store.err(501, "未知操作");
    }

    static Channel channel(Store s, long id) {
        for (Channel c : s.forum.channels) if (c.id == id) return c;
        throw Store.err(501, "频道不存在");
    }

    /** A subject as this user sees it; page > 0 adds that page of comments, newest first. */
    static BBSSubjectItem item(Store s, Subject x, User u, int page) {
        Integer mine = x.voters.get(u);
        BBSSubjectItem.Builder b = BBSSubjectItem.newBuilder().setId(x.id).setChannelId(x.channel).setChannelName(channel(s, x.channel).title)
                .setContent(x.content).setViews("" + x.views).setComments("" + x.comments.size()).setCreateTime(x.time)
                .setNickname(x.nickname).setAvatar(s.img(x.avatar)).setLike(x.likes.contains(u) ? 1 : 0)
                .setLikeCount("" + x.likes.size()).setVoteCount12(x.voters.size());
        for (int i = 0; i < x.votes.size(); i++)
            b.addVote13(BBSVoteItem.newBuilder().setId(x.id * 10 + i + 1).setTitle(x.votes.get(i)).setNumber(Collections.frequency(x.voters.values(), i))
                    .setVoteCount(x.voters.size()).setState(mine != null && mine == i ? 1 : 0));
        if (page > 0) {
            List<Integer> order = new ArrayList<>();
            for (int i = x.comments.size() - 1; i >= 0; i--) order.add(i);
            for (int i : page(order, page)) {
                Comment c = x.comments.get(i);
                b.addCommentsList(BBSCommentItem.newBuilder().setNickname(c.user.name).setAvatar(c.user.avatar).setContent(c.content).setCreateTime(c.time));
            }
        }
        return b.build();
    }

    static HealthyResData healthy(Store s, Map<String, String> p, User u) {
        String bmi = bmi(u);
        HealthyResData.Builder b = HealthyResData.newBuilder().setBmi(bmi.isEmpty() ? "0" : bmi);
        for (Subject x : page(s.forum.subjects, Store.num(p.get("page"), 1)))
            b.addList(HealthyItem.newBuilder().setSubjectId("" + x.id).setTitle(x.title).setImage(s.img(x.image)).setViews("" + x.views));
        return b.build();
    }

    /** The heart rate and systolic value last uploaded with this token, "heart/blood". */
    public static String health(Store s, String token) { return s.user(token).heart + "/" + s.user(token).blood; }

    static void upload(Map<String, String> p, User u) {
        u.heart = p.getOrDefault("heart", "");
        u.blood = p.getOrDefault("blood", "");
    }

    static String bmi(User u) {
        double h, w;
        try {
            h = Double.parseDouble(u.height);
            w = Double.parseDouble(u.weight);
        } catch (NumberFormatException e) {
            return "";
        }
        return h > 0 && w > 0 ? String.format(Locale.US, "%.1f", w / (h / 100) / (h / 100)) : "";
    }

    static MemberInfoResData info(User u) {
        String bmi = bmi(u);
        double v = bmi.isEmpty() ? 0 : Double.parseDouble(bmi);
        return MemberInfoResData.newBuilder().setGender(new String[]{"", "男", "女"}[u.gender]).setAge(u.age).setHeight(u.height)
                .setWeight(u.weight).setStep(u.step).setBmi(bmi)
                .setBmiText(bmi.isEmpty() ? "" : v < 18.5 ? "偏瘦" : v < 24 ? "正常" : v < 28 ? "偏胖" : "肥胖").build();
    }

    static void update(MemberUpdateReqData r, User u) {
        u.gender = r.getGender() == 1 || r.getGender() == 2 ? r.getGender() : 0;
        u.age = r.getAge();
        u.height = r.getHeight();
        u.weight = r.getWeight();
        u.step = r.getStep();
    }
}
