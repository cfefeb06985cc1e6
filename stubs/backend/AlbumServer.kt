// Stand-in for the app's HTTP backend, which cannot be had here: a small working server on this
// machine (127.0.0.1) that answers every endpoint the app calls, keeping accounts, tokens, SMS
// codes, albums, uploads, pictures, comments, friends, invitations and the blacklist in memory.
// Answers use the app's envelope {code, msg, data, sysTime}; a request without a valid token gets
// HTTP 502, as BaseRepository expects. SMS codes are made up and printed, as a phone would get them.
//
//   mvn -q compile exec:java -Dexec.mainClass=backend.AlbumServer [-Dalbum.port=PORT]
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.random.Random

class AlbumServer(port: Int = 0) {

    class Account(
        val id: String, var userName: String, var passwd: String, var mobile: String,
        var nickname: String = "", var portrait: String = "", var signature: String = "",
        var allowMobileSearch: Int = 1, var allowAlbumInvite: Int = 1, var autoAddAlbum: Int = 0,
        val createTime: Long = now()
    )

    class AlbumRec(val id: Int, var name: String, val creator: String, val createTime: Long = now()) {
        val members = linkedSetOf(creator)
        val pictures = mutableListOf<PictureRec>()
    }

    class PictureRec(val id: Int, val albumId: Int, val path: String, val size: Int, val uploader: String) {
        val comments = mutableListOf<Pair<String, String>>()
    }

    /** A friend request (albumId 0) or an album invitation; status 0 waiting, 1 accepted, -1 declined. */
    class Invite(val from: String, val to: String, val albumId: Int, var status: Int = 0, val time: Long = now())

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val ids = AtomicInteger(1000)
    private val accounts = linkedMapOf<String, Account>()
    private val tokens = mutableMapOf<String, String>()
    private val smsCodes = mutableMapOf<String, String>()
    private val albums = linkedMapOf<Int, AlbumRec>()
    private val friends = mutableMapOf<String, MutableSet<String>>()
    private val invites = mutableListOf<Invite>()
    /** Whom each account blacklisted, and when. */
    private val blacklist = mutableMapOf<String, MutableMap<String, Long>>()
    private val uploads = mutableMapOf<String, ByteArray>()
    val feedback = mutableListOf<Map<String, String>>()
    val reports = mutableListOf<Map<String, String>>()

    /** What the version check answers: state 1 sends the app to h5Url. */
    var versionState = 0
    var h5Url = ""
    /** The one code that /code/verify accepts; unset, every code is refused. */
    var acceptedCode: String? = null

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, envelope(500, e.message ?: "error", null))
            }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    /** The last SMS code sent to this phone, as the phone would show it. */
    fun smsCode(mobile: String): String? = synchronized(this) { smsCodes[mobile] }

    private class Req(val path: String, val form: Map<String, String>, val files: List<Pair<String, ByteArray>>, val user: Account?)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.replace(Regex("/+"), "/").trimEnd('/')
        if (ex.requestMethod == "GET" && path.startsWith("/uploads/")) {
            val bytes = synchronized(this) { uploads[path.removePrefix("/uploads/")] } ?: return send(ex, 404, "")
            if (ex.requestURI.rawQuery != "imageInfo") return send(ex, 200, bytes, "image/jpeg")
            val image = ImageIO.read(bytes.inputStream()) ?: return send(ex, 415, "")
            return send(ex, 200, gson.toJson(mapOf("width" to image.width, "height" to image.height)))
        }
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val form = mutableMapOf<String, String>()
        val files = mutableListOf<Pair<String, ByteArray>>()
        ex.requestURI.rawQuery?.let { form.putAll(parseForm(it)) }
        when {
            type.startsWith("multipart/") -> parseMultipart(body, type.substringAfter("boundary=").trim('"'), form, files)
            type.startsWith("application/json") -> JsonParser.parseString(String(body)).asJsonObject.entrySet()
                .forEach { (k, v) -> form[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
            body.isNotEmpty() -> form.putAll(parseForm(String(body)))
        }
        // The captcha check accepts only acceptedCode; a refused code gets an HTTP error status, as the app expects.
        if (path == "/code/verify")
            return if (acceptedCode != null && form["code"] == acceptedCode) send(ex, 200, ok()) else send(ex, 400, fail("验证码错误"))
        val reply = synchronized(this) {
            val user = tokens[ex.requestHeaders.getFirst("appTruePass") ?: ""]
                ?.takeIf { it == ex.requestHeaders.getFirst("myID") }?.let { accounts[it] }
            val open = path in OPEN_PATHS
            if (!open && user == null) return send(ex, 502, envelope(502, "登录已失效，请重新登录", null))
            route(Req(path, form, files, user))
        }
        send(ex, 200, reply)
    }

    private fun ok(data: Any? = null) = envelope(200, "success", data)
    private fun fail(msg: String) = envelope(400, msg, null)
    private fun envelope(code: Int, msg: String, data: Any?) =
        gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data, "sysTime" to now()))

    private fun route(r: Req): String {
        val f = r.form
        val me = r.user
        return when (r.path) {
            "/Public/appInfo/version" -> gson.toJson(mapOf("state" to versionState, "h5_url" to h5Url))
            "/Api/Public/sendMsg" -> {
                val mobile = f["mobile"] ?: ""
                if (!mobile.matches(Regex("^1[2-9]\\d{9}$"))) return fail("手机号格式错误")
                val code = (100000 + Random.nextInt(900000)).toString()
                smsCodes[mobile] = code
                println("SMS to $mobile: $code")
                ok()
            }
            "/Api/Login/login" -> {
                val account = if (f["login_type"] == "2") {
                    accounts.values.find { it.userName == f["user_name"] && it.passwd == f["passwd"] }
                        ?: return fail("账号或密码错误")
                } else {
                    if (!takeCode(f["mobile"], f["mtCode"])) return fail("验证码错误")
                    accounts.values.find { it.mobile == f["mobile"] } ?: return fail("该手机号未注册")
                }
                ok(token(account))
            }
            "/Api/Reg/Step1" -> step1(f)?.let { fail(it) } ?: ok()
            "/Api/Reg/Step2" -> {
                step1(f)?.let { return fail(it) }
                val mobile = f["mobile"] ?: ""
                if (accounts.values.any { it.mobile == mobile }) return fail("该手机号已注册")
                if (!takeCode(mobile, f["mtCode"])) return fail("验证码错误")
                val account = Account(ids.incrementAndGet().toString(), f["user_name"]!!, f["passwd"]!!, mobile)
                accounts[account.id] = account
                ok(token(account))
            }
            "/Api/Login/forget" -> {
                val account = accounts.values.find { it.mobile == f["mobile"] } ?: return fail("该手机号未注册")
                if (f["newPass"].isNullOrEmpty() || f["newPass"] != f["rePass"]) return fail("两次密码不一致")
                if (!takeCode(f["mobile"], f["mtCode"])) return fail("验证码错误")
                account.passwd = f["newPass"]!!
                ok()
            }
            "/Api/Public/QUpload" -> ok(store(r.files.firstOrNull() ?: return fail("没有文件")))
            "/Api/Public/QUploadList" -> {
                if (r.files.isEmpty()) return fail("没有文件")
                ok(JsonArray().apply { r.files.forEach { add(store(it)) } })
            }
            else -> route(r, f, me!!)
        }
    }

    private fun route(r: Req, f: Map<String, String>, me: Account): String {
        return when (r.path) {
            "/Api/User/getInfo" -> ok(user(me))
            "/Api/User/setNickNamePortrai", "/Api/User/setInfo" -> {
                f["nickname"]?.let { me.nickname = it }
                f["head_portrait"]?.let { me.portrait = it }
                f["signature"]?.let { me.signature = it }
                ok(user(me))
            }
            "/Api/User/allowMobileSearch" -> { me.allowMobileSearch = allow(f); ok(user(me)) }
            "/Api/User/allowAblumInvite" -> { me.allowAlbumInvite = allow(f); ok(user(me)) }
            "/Api/User/autoAddAlbum" -> { me.autoAddAlbum = allow(f); ok(user(me)) }
            "/Api/User/setPass" -> when {
                f["passwd"] != me.passwd -> fail("原密码错误")
                f["newPass"].isNullOrEmpty() || f["newPass"] != f["rePass"] -> fail("两次密码不一致")
                else -> { me.passwd = f["newPass"]!!; tokens.values.removeAll { it == me.id }; ok() }
            }
            "/Api/User/change" -> {
                val newMobile = f["newMobile"] ?: ""
                when {
                    f["mobile"] != me.mobile -> fail("原手机号错误")
                    f["passwd"] != me.passwd -> fail("登录密码错误")
                    accounts.values.any { it.mobile == newMobile } -> fail("该手机号已注册")
                    !takeCode(newMobile, f["mtCode"]) -> fail("验证码错误")
                    else -> { me.mobile = newMobile; ok(user(me)) }
                }
            }
            "/Api/User/delete" -> {
                accounts.remove(me.id)
                tokens.values.removeAll { it == me.id }
                albums.values.removeAll { it.creator == me.id }
                albums.values.forEach { it.members.remove(me.id) }
                friends.remove(me.id)
                friends.values.forEach { it.remove(me.id) }
                invites.removeAll { it.from == me.id || it.to == me.id }
                ok()
            }
            "/Api/Feedback/feedback" -> {
                if (f["content"].isNullOrBlank()) fail("请输入反馈内容") else { feedback.add(f + ("user" to me.id)); ok() }
            }
            "/Api/User/getUserExamine" -> ok(JsonObject().apply {
                addProperty("has_friend_invite", invites.count { it.to == me.id && it.albumId == 0 && it.status == 0 })
                addProperty("has_album_invite", invites.count { it.to == me.id && it.albumId != 0 && it.status == 0 })
            })
            "/Api/Album/lists", "/Api/Album/manageList" -> {
                val keyword = f["keyword"] ?: ""
                val mine = albums.values.filter { me.id in it.members && it.name.contains(keyword) }.reversed()
                ok(page(mine, f).map { album(it, me) })
            }
            "/Api/Album/create" -> {
                val name = f["album_name"]
                if (name.isNullOrBlank()) return fail("请输入相册名称")
                val rec = AlbumRec(ids.incrementAndGet(), name, me.id)
                albums[rec.id] = rec
                accounts.values.filter { it.autoAddAlbum == 1 && it.id in friendsOf(me.id) }.forEach { rec.members.add(it.id) }
                ok(detail(rec))
            }
            "/Api/Album/detail" -> ok(detail(memberAlbum(f["album_id"], me) ?: return fail("相册不存在")))
            "/Api/Album/addPicture" -> {
                val rec = memberAlbum(f["album_id"], me) ?: return fail("相册不存在")
                val pics = JsonParser.parseString(f["album_pics"] ?: "[]").asJsonArray
                if (pics.size() == 0) return fail("请选择图片")
                if (rec.pictures.size + pics.size() > ALBUM_SPACE) return fail("相册空间不足")
                pics.forEach {
                    val o = it.asJsonObject
                    rec.pictures.add(0, PictureRec(ids.incrementAndGet(), rec.id, o["picUrl"].asString, o["size"]?.asInt ?: 0, me.id))
                }
                ok()
            }
            "/Api/Album/delAlbum" -> {
                f["albumIds"].orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.forEach { id ->
                    val rec = albums[id] ?: return@forEach
                    if (rec.creator == me.id) albums.remove(id) else rec.members.remove(me.id)
                }
                ok()
            }
            "/Api/Album/newMember" -> {
                val rec = memberAlbum(f["album_id"], me) ?: return fail("相册不存在")
                ok(byLetter(rec.members.mapNotNull { accounts[it] }, me))
            }
            "/Api/Album/inviteMember" -> {
                val recs = ids(f["album_id"]).map { memberAlbum(it, me) ?: return fail("相册不存在") }
                if (recs.isEmpty()) return fail("相册不存在")
                if (recs.any { it.creator != me.id }) return fail("非相册创建者，无法邀请")
                val targets = f["invtIds"].orEmpty().split(",").filter { it.isNotBlank() }
                if (targets.isEmpty()) return fail("请选择好友")
                recs.forEach { rec ->
                    targets.mapNotNull { accounts[it] }.filter { it.id !in rec.members && it.allowAlbumInvite == 1 }.forEach { to ->
                        invites.removeAll { it.to == to.id && it.albumId == rec.id && it.status == 0 }
                        invites.add(Invite(me.id, to.id, rec.id))
                    }
                }
                ok()
            }
            "/Api/Album/inviteList" -> ok(page(invites.filter { it.to == me.id && it.albumId != 0 }.reversed(), f).map { invite(it) })
            "/Api/Album/inviteHandle" -> {
                val inv = invites.find { it.to == me.id && it.albumId.toString() == f["album_id"] && it.status == 0 }
                    ?: return fail("邀请不存在")
                inv.status = if (f["status"] == "1") 1 else -1
                if (inv.status == 1) albums[inv.albumId]?.members?.add(me.id)
                ok()
            }
            "/Api/Comment/index" -> {
                val pic = picture(f, me) ?: return fail("图片不存在")
                ok(mapOf("title" to albums[pic.albumId]!!.name, "photo" to pic.path, "creater" to (accounts[pic.uploader]?.nickname ?: ""),
                    "width" to 1, "height" to 1))
            }
            "/Api/Comment/add" -> {
                val pic = picture(f, me) ?: return fail("图片不存在")
                if (f["content"].isNullOrBlank()) return fail("请输入评论内容")
                pic.comments.add(me.id to f["content"]!!)
                ok()
            }
            "/Api/Comment/lists" -> {
                val pic = picture(f, me) ?: return fail("图片不存在")
                ok(page(pic.comments.reversed(), f).map { (uid, text) ->
                    val a = accounts[uid]
                    mapOf("head_portrait" to (a?.portrait ?: ""), "content" to text, "nickname" to (a?.nickname ?: ""), "signature" to (a?.signature ?: ""))
                })
            }
            "/Api/Report/Report" -> {
                if (f["content"].isNullOrBlank()) fail("请选择举报原因") else { reports.add(f + ("user" to me.id)); ok() }
            }
            "/Api/Friends/search" -> ok(accounts.values.filter { it.mobile == f["mobile"] && it.allowMobileSearch == 1 }.map { friend(it, me) })
            "/Api/Friends/qrcodeSearch" -> ok(accounts.values.filter { it.mobile == f["mobile"] }.map { friend(it, me) })
            "/Api/Friends/invite" -> {
                val to = accounts.values.find { it.mobile == f["mobile"] } ?: return fail("用户不存在")
                when {
                    to.id == me.id -> fail("不能添加自己")
                    to.id in friendsOf(me.id) -> fail("已经是好友")
                    me.id in blacklist[to.id].orEmpty() -> fail("对方拒绝了你的请求")
                    else -> {
                        invites.removeAll { it.from == me.id && it.to == to.id && it.albumId == 0 && it.status == 0 }
                        invites.add(Invite(me.id, to.id, 0)); ok()
                    }
                }
            }
            "/Api/Friends/invtList" -> ok(page(invites.filter { it.to == me.id && it.albumId == 0 }.reversed(), f).map { invite(it) })
            "/Api/Friends/invtHandle" -> {
                val inv = invites.find { it.to == me.id && it.albumId == 0 && it.from == f["friendID"] && it.status == 0 }
                    ?: return fail("邀请不存在")
                inv.status = if (f["status"] == "1") 1 else -1
                if (inv.status == 1) {
                    friendsOf(me.id).add(inv.from)
                    friendsOf(inv.from).add(me.id)
                }
                ok()
            }
            "/Api/Friends/newLists" -> ok(byLetter(friendsOf(me.id).mapNotNull { accounts[it] }, me))
            "/Api/Friends/delFriend" -> {
                ids(f["friendIds"]).forEach { friendsOf(me.id).remove(it); friendsOf(it).remove(me.id) }
                ok()
            }
            "/Api/Black/add" -> {
                ids(f["userIds"]).forEach {
                    blacklist.getOrPut(me.id) { linkedMapOf() }.getOrPut(it) { now() }
                    friendsOf(me.id).remove(it); friendsOf(it).remove(me.id)
                }
                ok()
            }
            "/Api/Black/del" -> { blacklist[me.id]?.keys?.removeAll(ids(f["userIds"]).toSet()); ok() }
            "/Api/Black/lists" -> {
                val blocked = blacklist[me.id].orEmpty()
                ok(byLetter(blocked.keys.mapNotNull { accounts[it] }, me) { blocked.getValue(it.id) })
            }
            else -> envelope(404, "no such endpoint ${r.path}", null)
        }
    }

    private fun step1(f: Map<String, String>): String? = when {
        f["user_name"].isNullOrBlank() -> "请输入账号"
        accounts.values.any { it.userName == f["user_name"] } -> "该账号已存在"
        f["passwd"].isNullOrEmpty() -> "请输入密码"
        f.containsKey("repass") && f["passwd"] != f["repass"] -> "两次密码不一致"
        else -> null
    }

    private fun takeCode(mobile: String?, code: String?): Boolean =
        mobile != null && code != null && smsCodes[mobile] == code && smsCodes.remove(mobile) != null

    private fun token(a: Account): Map<String, String> {
        val t = UUID.randomUUID().toString()
        tokens[t] = a.id
        return mapOf("myID" to a.id, "invite_code" to "IC${a.id}", "appTruePass" to t)
    }

    private fun store(file: Pair<String, ByteArray>): JsonObject {
        val name = "${ids.incrementAndGet()}_${File(file.first).name}"
        uploads[name] = file.second
        return JsonObject().apply { addProperty("picUrl", "$url/uploads/$name"); addProperty("size", file.second.size) }
    }

    private fun allow(f: Map<String, String>) = if (f["is_allow"] == "1") 1 else 0
    private fun ids(s: String?) = s.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
    private fun friendsOf(id: String) = friends.getOrPut(id) { linkedSetOf() }
    private fun memberAlbum(id: String?, me: Account) = albums[id?.toIntOrNull()]?.takeIf { me.id in it.members }
    private fun picture(f: Map<String, String>, me: Account) =
        memberAlbum(f["album_id"], me)?.pictures?.find { it.id.toString() == f["photo_id"] }

    private fun <T> page(list: List<T>, f: Map<String, String>): List<T> {
        val size = f["pageSize"]?.toIntOrNull() ?: 20
        val page = f["page"]?.toIntOrNull() ?: 1
        return list.drop((page - 1) * size).take(size)
    }

    private fun initials(a: Account): String {
        val c = a.nickname.ifEmpty { a.userName }.firstOrNull()?.uppercaseChar() ?: '#'
        return if (c in 'A'..'Z') c.toString() else "#"
    }

    private fun user(a: Account) = mapOf(
        "userID" to a.id, "user_name" to a.userName, "passwd" to "", "salt" to "", "nickname" to a.nickname,
        "parent_id" to "0", "mobile" to a.mobile, "initials" to initials(a), "head_portrait" to a.portrait,
        "head_portrait2" to a.portrait, "signature" to a.signature, "invite_code" to "IC${a.id}", "invite_level" to null,
        "invite_code21" to null, "album_capacity" to ALBUM_SPACE.toString(), "invite_capacity" to "0",
        "allow_mobile_search" to a.allowMobileSearch, "allow_ablum_invite" to a.allowAlbumInvite,
        "auto_add_album" to a.autoAddAlbum,
        "use_space" to albums.values.filter { it.creator == a.id }.sumOf { it.pictures.size }.toDouble(),
        "space" to USER_SPACE.toDouble(), "source" to "android", "create_time" to seconds(a.createTime),
        "last_time" to seconds(now())
    )

    private fun album(rec: AlbumRec, me: Account): Map<String, Any?> {
        val creator = accounts[rec.creator]
        return mapOf(
            "albumID" to rec.id, "album_id" to rec.id, "user_id" to rec.creator, "album_name" to rec.name,
            "pic_count" to rec.pictures.size, "total_size" to ALBUM_SPACE,
            "create_time" to SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(rec.createTime)),
            "source" to "android", "nickname" to creator?.nickname,
            "head_portrait" to creator?.portrait, "head_portrait2" to creator?.portrait, "signature" to creator?.signature,
            "album_img" to rec.pictures.firstOrNull()?.path, "album_plist" to rec.pictures.take(4).map { it.path },
            "album_scale" to "1", "user_desc" to if (rec.creator == me.id) "我创建的" else "${creator?.nickname}创建的"
        )
    }

    private fun detail(rec: AlbumRec) = mapOf(
        "album_member_portraits" to rec.members.mapNotNull { accounts[it]?.portrait },
        "picture_list" to rec.pictures.map { mapOf("phote_id" to it.id, "path" to it.path, "proportion" to 1) },
        "picture_total" to rec.pictures.size, "album_space" to ALBUM_SPACE, "album_member_num" to rec.members.size,
        "creater" to (accounts[rec.creator]?.nickname ?: ""), "source" to "android", "album_user" to rec.creator,
        "album_name" to rec.name, "album_id" to rec.id, "pic_count" to rec.pictures.size, "total_size" to ALBUM_SPACE
    )

    private fun friend(a: Account, me: Account, addTime: Long = a.createTime): Map<String, Any?> {
        val isFriend = when {
            a.id in friendsOf(me.id) -> 1
            invites.any { it.from == me.id && it.to == a.id && it.albumId == 0 && it.status == 0 } -> 2
            else -> 0
        }
        return mapOf(
            "user_id" to me.id, "status" to 1, "friendID" to a.id, "invite_id" to "", "add_time" to seconds(addTime),
            "create_time" to seconds(a.createTime), "member_id" to a.id, "initials" to initials(a), "head_portrait" to a.portrait,
            "signature" to a.signature, "head_portrait2" to a.portrait, "mobile" to a.mobile,
            "share_album_num" to albums.values.count { me.id in it.members && a.id in it.members },
            "nickname" to a.nickname.ifEmpty { a.userName }, "is_friend" to isFriend
        )
    }

    /** People grouped by initial: {"A": [...], "#": [...]}, the shape the address book reads. */
    private fun byLetter(people: List<Account>, me: Account, addTime: (Account) -> Long = { it.createTime }) = JsonObject().apply {
        people.groupBy { initials(it) }.toSortedMap().forEach { (letter, list) ->
            add(letter, gson.toJsonTree(list.map { friend(it, me, addTime(it)) }))
        }
    }

    private fun invite(inv: Invite): Map<String, Any?> {
        val from = accounts[inv.from]
        val rec = albums[inv.albumId]
        return mapOf(
            "friendID" to inv.from, "user_id" to inv.to, "status" to inv.status, "create_time" to seconds(inv.time),
            "nickname" to (from?.nickname?.ifEmpty { from.userName } ?: ""), "head_portrait" to (from?.portrait ?: ""),
            "head_portrait2" to (from?.portrait ?: ""), "album_name" to (rec?.name ?: ""),
            "album_img" to rec?.pictures?.firstOrNull()?.path, "album_id" to inv.albumId
        )
    }

    private fun send(ex: HttpExchange, status: Int, text: String) =
        send(ex, status, text.toByteArray(), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private fun parseForm(s: String) = s.split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun parseMultipart(body: ByteArray, boundary: String, form: MutableMap<String, String>, files: MutableList<Pair<String, ByteArray>>) {
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) files.add(fileName to content.toByteArray(Charsets.ISO_8859_1))
            else form[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
    }

    companion object {
        const val ALBUM_SPACE = 100
        const val USER_SPACE = 1000
        private val OPEN_PATHS = setOf(
            "/Public/appInfo/version", "/Api/Public/sendMsg", "/Api/Login/login",
            "/Api/Reg/Step1", "/Api/Reg/Step2", "/Api/Login/forget", "/Api/Public/QUpload", "/Api/Public/QUploadList"
        )

        fun now() = System.currentTimeMillis()

        /** The app reads a Long time as seconds. */
        fun seconds(millis: Long) = millis / 1000

        @JvmStatic
        fun main(args: Array<String>) {
            val server = AlbumServer((args.firstOrNull() ?: System.getProperty("album.port", "8099")).toInt()).start()
            println("Album backend stand-in listening on ${server.url}")
        }
    }
}
