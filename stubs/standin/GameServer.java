// Stand-in for the game's server (the AkGame-* Lambda functions and the labels file): in memory, per calling identity.
package standin;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class GameServer {
    /** A function error; its message is the label key the app shows. */
    public static final class Failure extends RuntimeException {
        Failure(String key) {
            super(key);
        }
    }

    private static final class Player {
        String id, nickName, email, name, phone, group, pendingEmail, emailCode;
        JsonElement avatar;
        int registerType, coin, weeklyCoin, monthlyCoin, groupCoin, games, streak, week, month;
        long lastDaily = Long.MIN_VALUE, lastVideo = Long.MIN_VALUE, lastOffer = Long.MIN_VALUE;
        boolean videoOffered;
        final Set<Integer> rewarded = new HashSet<>();
        final Map<Integer, int[]> stats = new HashMap<>();
        final Map<Integer, JsonObject> served = new LinkedHashMap<>();
        final LinkedList<JsonObject> history = new LinkedList<>();
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Gson GSON = new Gson();
    private static final JsonObject DATA = new JsonParser().parse(new InputStreamReader(
            GameServer.class.getResourceAsStream("gameserver-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    private static final long START = System.currentTimeMillis();
    private static final Random random = new Random();
    private static final Map<String, Player> players = new HashMap<>();
    private static final List<Player> all = new ArrayList<>();
    private static String labelsUrl;

    private GameServer() {
    }

    /** Answers one function call of the given identity; payload and answer are JSON. */
    public static synchronized String invoke(String function, String identity, String payload) {
        JsonElement parsed = new JsonParser().parse(payload);
        JsonObject in = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        Player p = players.get(identity);
        switch (function) {
            case "AkGame-Configuration":
                return configuration().toString();
            case "AkGame-User":
                return player(p == null && CognitoCachingCredentialsProvider.isLinkedToLogin(identity) ? withoutAvatar(identity) : need(p)).toString();
            case "AkGame-CreateUser":
                return player(createUser(identity, p, in)).toString();
            case "AkGame-UpdateToken":
                return obj("success", true).toString();
            case "AkGame-GameStart":
                return gameStart(need(p)).toString();
            case "AkGame-Question":
                return questions(need(p), in).toString();
            case "AkGame-GameEnd":
                return gameEnd(need(p), in).toString();
            case "AkGame-VideoAds":
                return videoAd().toString();
            case "AkGame-PreviousGames":
                JsonArray games = new JsonArray();
                need(p).history.forEach(games::add);
                return games.toString();
            case "AkGame-Leaderboard":
                return leaderboard(need(p), in).toString();
            case "AkGame-EmailVerification":
                return obj("success", emailVerification(need(p), str(in, "email"))).toString();
            case "AkGame-MagicLinkControl":
                return obj("success", magicLinkControl(need(p), str(in, "token"))).toString();
            case "AkGame-EarnMoney":
                return earnMoney(need(p), in.get("type").getAsInt()).toString();
            case "AkGame-EarnMoneyStatus":
                return earnMoneyStatus(need(p)).toString();
            case "AkGame-GetGroupStatus":
                return groupStatus(need(p)).toString();
            case "AkGame-UpdateGroup":
                return updateGroup(in).toString();
            default:
                throw new Failure(function);
        }
    }

    private static JsonObject configuration() {
        if (labelsUrl == null) labelsUrl = serveLabels();
        JsonArray categories = new JsonArray();
        for (JsonObject c : categories()) categories.add(obj("id", c.get("id"), "title", c.get("title"), "desc", c.get("desc")));
        return obj("forceUpdate", obj("ANDROID", obj("forceUpdate", DATA.get("forceUpdate"))), "urls", obj("labels", labelsUrl),
                "categories", categories, "avatar", DATA.get("avatar"));
    }

    private static String serveLabels() {
        byte[] body = DATA.get("labels").toString().getBytes(StandardCharsets.UTF_8);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/labels.json", exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            // Started from a daemon thread, so the server's own thread is a daemon too and never holds the JVM.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/labels.json";
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A login's player before CreateUser: no avatar yet, so the app opens avatar creation; nothing is kept. */
    private static Player withoutAvatar(String identity) {
        Player p = new Player();
        p.id = identity;
        p.nickName = "";
        p.avatar = obj("accessories", new JsonArray());
        return p;
    }

    private static Player createUser(String identity, Player p, JsonObject in) {
        String oldUserId = str(in, "oldUserId");
        if (p == null && oldUserId != null && players.containsKey(oldUserId)) {
            p = players.remove(oldUserId);
            players.put(identity, p);
        }
        if (p == null) {
            p = new Player();
            p.id = identity;
            players.put(identity, p);
            all.add(p);
        }
        p.nickName = str(in, "nickname");
        p.avatar = in.get("avatar");
        p.registerType = in.get("registerType").getAsInt();
        p.email = keep(str(in, "email"), p.email);
        p.name = keep(str(in, "name"), p.name);
        p.phone = keep(str(in, "phone"), p.phone);
        return p;
    }

    private static JsonObject player(Player p) {
        return obj("id", p.id, "avatar", p.avatar, "nickName", p.nickName, "registerType", p.registerType,
                "email", p.email, "name", p.name, "phone", p.phone, "rank", ranked(0, null).indexOf(p) + 1,
                "coin", p.coin, "weeklyCoin", p.weeklyCoin, "monthlyCoin", p.monthlyCoin, "level", level(p),
                "statistics", statistics(p), "achievement", achievements(p), "finishedGameCount", p.games,
                "guestLimitFinished", guestLimitFinished(p));
    }

    private static JsonObject statistics(Player p) {
        JsonArray items = new JsonArray();
        for (JsonObject c : categories()) {
            int id = c.get("id").getAsInt();
            items.add(obj("id", id, "title", c.get("title"), "correctCount", stat(p, id)[0], "categoryId", id, "totalCounts", stat(p, id)[1]));
        }
        return obj("items", items);
    }

    /** Category achievements (id 100 + category id), days in a row (10) and invite/share/rate done (12, 13, 14). */
    private static JsonObject achievements(Player p) {
        JsonArray items = new JsonArray();
        for (JsonObject c : categories()) items.add(categoryAchievement(p, c));
        items.add(achievement(10, reward(4).get("title").getAsString(), null, p.streak, DATA.getAsJsonArray("streakThresholds")));
        JsonArray once = new JsonArray();
        once.add(1);
        for (int type = 1; type <= 3; type++) {
            items.add(achievement(11 + type, reward(type).get("title").getAsString(), null, p.rewarded.contains(type) ? 1 : 0, once));
        }
        return obj("items", items, "totalStar", totalStars(p),
                "maximumStar", DATA.getAsJsonArray("starThresholds").size() * categories().size());
    }

    private static JsonObject categoryAchievement(Player p, JsonObject c) {
        int id = c.get("id").getAsInt();
        return achievement(100 + id, c.get("title").getAsString(), id, stat(p, id)[0], DATA.getAsJsonArray("starThresholds"));
    }

    private static JsonObject achievement(int id, String title, Integer categoryId, int score, JsonArray thresholds) {
        int star = stars(score, thresholds);
        int next = thresholds.get(Math.min(star, thresholds.size() - 1)).getAsInt();
        return obj("id", id, "title", title, "categoryId", categoryId, "score", score, "star", star,
                "level", DATA.getAsJsonArray("achievementLevels").get(star),
                "progress", Math.min(1f, (float) score / next), "progressText", Math.min(score, next) + "/" + next);
    }

    private static int stars(int score, JsonArray thresholds) {
        int star = 0;
        while (star < thresholds.size() && score >= thresholds.get(star).getAsInt()) star++;
        return star;
    }

    private static int totalStars(Player p) {
        int total = 0;
        for (JsonObject c : categories()) total += stars(stat(p, c.get("id").getAsInt())[0], DATA.getAsJsonArray("starThresholds"));
        return total;
    }

    private static JsonObject level(Player p) {
        int stars = totalStars(p);
        JsonObject level = null;
        for (JsonElement e : DATA.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("minStar").getAsInt() <= stars) level = e.getAsJsonObject();
        }
        return level;
    }

    private static JsonObject gameStart(Player p) {
        if (guestLimitFinished(p)) throw new Failure("GuestLimitFinished");
        List<JsonObject> chosen = new ArrayList<>(categories());
        Collections.shuffle(chosen, random);
        p.served.clear();
        JsonArray categories = new JsonArray();
        for (JsonObject c : chosen.subList(0, DATA.get("categoriesPerGame").getAsInt())) {
            categories.add(obj("id", c.get("id"), "title", c.get("title"), "questions", serve(p, c, Collections.emptySet())));
        }
        // The joker (comet) comes last; the player picks its category and fetches the questions with AkGame-Question.
        categories.add(obj("id", 9, "title", "Joker", "questions", new JsonArray()));
        return obj("categories", categories);
    }

    private static JsonArray questions(Player p, JsonObject in) {
        Set<Integer> excluded = new HashSet<>();
        for (JsonElement id : in.getAsJsonArray("questionIds")) excluded.add(id.getAsInt());
        JsonObject category = null;
        for (JsonObject c : categories()) if (c.get("id").getAsInt() == in.get("categoryId").getAsInt()) category = c;
        JsonArray questions = category == null ? new JsonArray() : serve(p, category, excluded);
        if (questions.size() == 0) throw new Failure("QuestionNotFound");
        return questions;
    }

    /** Two random questions of the category, remembered as served to the player's current game. */
    private static JsonArray serve(Player p, JsonObject category, Set<Integer> excluded) {
        List<JsonObject> left = new ArrayList<>();
        for (JsonElement e : category.getAsJsonArray("questions")) {
            if (!excluded.contains(e.getAsJsonObject().get("id").getAsInt())) left.add(e.getAsJsonObject());
        }
        Collections.shuffle(left, random);
        JsonArray out = new JsonArray();
        for (JsonObject q : left.subList(0, Math.min(2, left.size()))) {
            int type = q.has("questionType") ? q.get("questionType").getAsInt() : 0;
            JsonArray choices = new JsonArray();
            for (JsonElement text : q.getAsJsonArray("choices")) choices.add(obj("text", text));
            JsonObject question = obj("questionType", type,
                    "infoLink", String.format(DATA.get("infoLink").getAsString(), q.get("id").getAsInt()),
                    "categoryId", category.get("id"), "text", q.get("text"), "duration", DATA.get("questionDuration"),
                    "id", q.get("id"), "choices", choices, "coin", coins().get(type == 1 ? "master" : "question"),
                    "correctChoice", q.get("correctChoice"));
            p.served.put(q.get("id").getAsInt(), question);
            out.add(question);
        }
        return out;
    }

    /** Scores the answers against the questions served to this game, then stores the game. */
    private static JsonObject gameEnd(Player p, JsonObject in) {
        if (p.served.isEmpty()) throw new Failure("GameNotStarted");
        Map<Integer, Integer> starsBefore = new HashMap<>();
        for (JsonObject c : categories()) starsBefore.put(c.get("id").getAsInt(), categoryAchievement(p, c).get("star").getAsInt());
        int levelBefore = level(p).get("id").getAsInt();
        int correct = 0, wrong = 0, questionCoin = 0, master = 0, jokersUsed = 0;
        JsonArray questions = new JsonArray();
        for (JsonElement e : in.getAsJsonArray("answers")) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject q = p.served.remove(answer.get("questionId").getAsInt());
            if (q == null) continue;
            int choice = answer.get("choice").getAsInt();
            boolean jokerUsed = answer.get("jokerUsed").getAsBoolean();
            boolean isCorrect = choice == q.get("correctChoice").getAsInt();
            int[] stat = stat(p, q.get("categoryId").getAsInt());
            stat[1]++;
            if (isCorrect) {
                correct++;
                stat[0]++;
                questionCoin += q.get("coin").getAsInt();
                if (q.get("questionType").getAsInt() == 1) master++;
            } else {
                wrong++;
            }
            if (jokerUsed) jokersUsed++;
            JsonObject question = q.deepCopy();
            question.add("player", obj("jokerUsed", jokerUsed, "isCorrect", isCorrect, "choice", choice));
            questions.add(question);
        }
        p.served.clear();
        int jokersLeft = Math.max(0, DATA.get("jokersPerGame").getAsInt() - jokersUsed);
        int masterCoin = master * coins().get("masterBonus").getAsInt();
        int jokersCoin = jokersLeft * coins().get("joker").getAsInt();
        int total = questionCoin + masterCoin + jokersCoin;
        earn(p, total);
        p.games++;

        JsonObject result = obj("correctAnswersCount", correct, "wrongAnswersCount", wrong, "totalQuestionCoin", questionCoin,
                "masterQuestionCount", master, "masterQuestionCoin", masterCoin, "jokersLeft", jokersLeft,
                "jokersCoin", jokersCoin, "totalCoin", total);
        JsonObject game = obj("date", System.currentTimeMillis(), "result", result, "questions", questions, "userId", p.id);
        p.history.addFirst(game);

        JsonArray popups = new JsonArray();
        for (JsonObject c : categories()) {
            JsonObject achievement = categoryAchievement(p, c);
            if (achievement.get("star").getAsInt() > starsBefore.get(c.get("id").getAsInt())) {
                popups.add(obj("type", 0, "achievement", achievement));
            }
        }
        JsonObject level = level(p);
        if (level.get("id").getAsInt() != levelBefore) {
            popups.add(obj("type", 1, "level", obj("id", level.get("id"), "title", level.get("title"),
                    "popupPreText", DATA.get("levelPopupPreText"), "popupEndText", DATA.get("levelPopupEndText"))));
        }
        // A video ad (AkGame-EarnMoney type 5) is offered once a day.
        p.videoOffered = p.lastVideo != day();
        return obj("game", game, "updatedUser", player(p), "popups", popups, "showVideo", p.videoOffered);
    }

    private static JsonObject videoAd() {
        JsonArray ids = DATA.getAsJsonArray("videoAds");
        String id = ids.get(random.nextInt(ids.size())).getAsString();
        return obj("url", "https://www.youtube.com/watch?v=" + id, "id", id);
    }

    /** sortType 0 overall coin, 1 weekly, 2 monthly; a group name ranks that campaign group by the coin won in it. */
    private static JsonObject leaderboard(Player p, JsonObject in) {
        int sortType = in.has("sortType") && !in.get("sortType").isJsonNull() ? in.get("sortType").getAsInt() : 0;
        String groupName = str(in, "group");
        String code = null;
        if (groupName != null) {
            JsonObject g = group("group", groupName);
            code = g == null ? "" : g.get("code").getAsString();
        }
        List<Player> ranked = ranked(sortType, code);
        int me = ranked.indexOf(p);
        int size = DATA.get("leaderboardSize").getAsInt();
        int from = in.get("focusUser").getAsBoolean() && me >= 0 ? Math.max(0, me - size / 2) : 0;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(ranked.size(), from + size); i++) {
            Player q = ranked.get(i);
            list.add(obj("id", q.id, "coin", code != null ? q.groupCoin : q.coin, "weeklyCoin", q.weeklyCoin,
                    "monthlyCoin", q.monthlyCoin, "level", level(q), "nickName", q.nickName, "rank", i + 1,
                    "isUserMe", q == p, "avatar", q.avatar));
        }
        JsonObject currentUser = player(p);
        currentUser.addProperty("rank", me + 1);
        if (code != null) currentUser.addProperty("coin", p.groupCoin);
        return obj("list", list, "currentUser", currentUser, "userIndex", me < 0 ? -1 : me - from);
    }

    private static List<Player> ranked(int sortType, String groupCode) {
        List<Player> ranked = new ArrayList<>();
        for (Player q : all) {
            roll(q);
            if (groupCode == null || groupCode.equals(q.group)) ranked.add(q);
        }
        ranked.sort(Comparator.comparingInt((Player q) -> groupCode != null ? q.groupCoin
                : sortType == 1 ? q.weeklyCoin : sortType == 2 ? q.monthlyCoin : q.coin).reversed());
        return ranked;
    }

    private static boolean emailVerification(Player p, String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return false;
        for (Player q : all) if (q != p && email.equalsIgnoreCase(q.email)) return false;
        p.pendingEmail = email;
        p.emailCode = UserPool.sendCode(email, "e-mail verification");
        return true;
    }

    private static boolean magicLinkControl(Player p, String code) {
        if (p.emailCode == null || !p.emailCode.equals(code)) return false;
        p.email = p.pendingEmail;
        p.pendingEmail = null;
        p.emailCode = null;
        return true;
    }

    /** Types 1 invite, 2 share, 3 rate pay once; 4 pays once a day and counts days in a row; 5 pays a video offered by AkGame-GameEnd. */
    private static JsonObject earnMoney(Player p, int type) {
        long today = day();
        boolean pay;
        switch (type) {
            case 1:
            case 2:
            case 3:
                pay = p.rewarded.add(type);
                break;
            case 4:
                pay = p.lastDaily != today;
                if (pay) {
                    p.streak = p.lastDaily == today - 1 ? p.streak + 1 : 1;
                    p.lastDaily = today;
                }
                break;
            case 5:
                pay = p.videoOffered;
                p.videoOffered = false;
                if (pay) p.lastVideo = today;
                break;
            default:
                throw new Failure("InvalidParameterException");
        }
        JsonArray popups = new JsonArray();
        if (pay) {
            JsonObject reward = reward(type);
            earn(p, reward.get("coin").getAsInt());
            popups.add(obj("type", 1, "achievement", obj("title", reward.get("title"), "level", String.format(
                    DATA.get("rewardPopup").getAsString(), reward.get("title").getAsString(), reward.get("coin").getAsInt()))));
        }
        return obj("updatedUser", player(p), "popups", popups);
    }

    /** Asks once a day for the first of invite, share, rate not yet rewarded. */
    private static JsonObject earnMoneyStatus(Player p) {
        long today = day();
        JsonArray status = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            status.add(obj("type", type, "done", type <= 3 ? p.rewarded.contains(type) : (type == 4 ? p.lastDaily : p.lastVideo) == today));
        }
        int show = 0;
        for (int type = 1; type <= 3 && p.lastOffer != today; type++) {
            if (!p.rewarded.contains(type)) {
                show = type;
                p.lastOffer = today;
            }
        }
        return obj("status", status, "showPopupForType", show, "rewardCoin", show == 0 ? 0 : reward(show).get("coin").getAsInt());
    }

    private static JsonObject groupStatus(Player p) {
        JsonObject g = p.group == null ? null : group("code", p.group);
        return obj("activeGroup", g != null && active(g), "group", g == null ? null : obj("code", g.get("code"),
                "group", g.get("group"), "from", START + g.get("fromDays").getAsLong() * DAY,
                "to", START + g.get("toDays").getAsLong() * DAY, "image", g.get("image")),
                "leaderboard", obj("index", String.valueOf(g == null ? 0 : ranked(0, p.group).indexOf(p) + 1),
                        "coin", String.valueOf(g == null ? 0 : p.groupCoin)));
    }

    private static JsonObject updateGroup(JsonObject in) {
        Player p = null;
        for (Player q : all) if (q.id.equals(str(in, "userId"))) p = q;
        JsonObject g = group("code", str(in, "groupCode"));
        boolean success = false;
        String message;
        if (p == null) {
            message = "Oyuncu bulunamadı.";
        } else if (g == null) {
            message = "Geçersiz kampanya kodu.";
        } else if (!active(g)) {
            message = "Bu yarışma sona erdi.";
        } else {
            if (!g.get("code").getAsString().equals(p.group)) {
                p.group = g.get("code").getAsString();
                p.groupCoin = 0;
            }
            success = true;
            message = "Kampanyaya katıldınız: " + g.get("group").getAsString();
        }
        return obj("success", success, "message", message);
    }

    private static JsonObject group(String key, String value) {
        for (JsonElement e : DATA.getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value == null ? "" : value.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean active(JsonObject g) {
        long now = System.currentTimeMillis();
        return START + g.get("fromDays").getAsLong() * DAY <= now && now <= START + g.get("toDays").getAsLong() * DAY;
    }

    private static void earn(Player p, int coin) {
        roll(p);
        p.coin += coin;
        p.weeklyCoin += coin;
        p.monthlyCoin += coin;
        JsonObject g = p.group == null ? null : group("code", p.group);
        if (g != null && active(g)) p.groupCoin += coin;
    }

    /** Starts the weekly and monthly counts afresh in a new week or month. */
    private static void roll(Player p) {
        LocalDate date = LocalDate.ofEpochDay(day());
        int week = date.get(IsoFields.WEEK_BASED_YEAR) * 100 + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        int month = date.getYear() * 100 + date.getMonthValue();
        if (p.week != week) {
            p.week = week;
            p.weeklyCoin = 0;
        }
        if (p.month != month) {
            p.month = month;
            p.monthlyCoin = 0;
        }
    }

    private static long day() {
        return Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    private static List<JsonObject> categories() {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
        return categories;
    }

    private static int[] stat(Player p, int categoryId) {
        return p.stats.computeIfAbsent(categoryId, id -> new int[2]);
    }

    private static JsonObject coins() {
        return DATA.getAsJsonObject("coins");
    }

    private static JsonObject reward(int type) {
        return DATA.getAsJsonObject("rewards").getAsJsonObject(String.valueOf(type));
    }

    private static Player need(Player p) {
        if (p == null) throw new Failure("PlayerNotFound");
        return p;
    }

    private static boolean guestLimitFinished(Player p) {
        return p.registerType == 2 && p.games >= DATA.get("guestGameLimit").getAsInt();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String keep(String value, String old) {
        return value == null || value.isEmpty() ? old : value;
    }
}
