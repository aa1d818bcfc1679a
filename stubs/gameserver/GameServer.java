// Stands in for the game's own HTTPS servers (app.game-service.example, app.gamesvc.example, app.prize-host.example): one in-memory server on 127.0.0.1:9448,
// with the key and certificate of the javax.net.ssl.keyStore that the build makes.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLContext;

public class GameServer {
	public static final int PORT = 9448;
	public static final String PHONE = "4008009448", QQ = "20009448", EMAIL = "kefu@app.gamesvc.example";
	/** code, type, number, note */
	static final String[][] CODES = {
			{ "SEER1001", "18|18|14", "40", "钻石*40,无敌护盾*10" },
			{ "SEER1002", "1|1|15", "20000", "赛尔豆*20000,医疗包*10" },
			{ "SEER1003", "1|18|16", "10000", "赛尔豆*10000,钻石*20,胶囊弹药*10" } };
	/** prizes handed out (kind|imsi|aid) and codes used (code|...) */
	private static final Set<String> given = Collections.synchronizedSet(new HashSet<String>());
	private static HttpsServer server;
	private static ExecutorService pool;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			final HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
			s.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			pool = Executors.newCachedThreadPool(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "gameserver");
					t.setDaemon(true);
					return t;
				}
			});
			s.setExecutor(pool);
			s.createContext("/", new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					serve(ex);
				}
			});
			// the dispatcher thread inherits daemon status from the thread that starts it
			Thread starter = new Thread(new Runnable() {
				public void run() {
					s.start();
				}
			});
			starter.setDaemon(true);
			starter.start();
			boolean interrupted = false;
			while (starter.isAlive()) {
				try {
					starter.join();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			server = s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			pool.shutdownNow();
			server = null;
		}
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new HashMap<String, String>();
			parse(ex.getRequestURI().getRawQuery(), p);
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			parse(new String(body.toByteArray(), "UTF-8"), p);
			String path = ex.getRequestURI().getPath(), type = "text/plain", out;
			String imsi = get(p, "imsi"), aid = get(p, "aid");
			if (path.equals("/Exchange/randNumco.php")) {
				out = get(p, "ChannelID").isEmpty() ? "0" : "1";
			} else if (path.equals("/complain/link.php")) {
				type = "application/json";
				out = "{\"status\":1,\"phone\":\"" + PHONE + "\",\"QQ\":\"" + QQ + "\",\"email\":\"" + EMAIL + "\"}";
			} else if (path.equals("/allAct/index.php")) {
				type = "text/html";
				out = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动</title></head><body>"
						+ "<p><a href=\"exchange://1\">砸金蛋</a></p><p><a href=\"exchange://2\">兑换码兑换</a></p>"
						+ "<p><a href=\"exchange://4\">幸运转盘</a></p></body></html>";
			} else if (path.equals("/lhcqAct/eggs/isExchange.php")) {
				out = given.add("eggs|" + imsi + "|" + aid) ? String.valueOf(3 + Math.floorMod(imsi.hashCode(), 5)) : "0";
			} else if (path.equals("/lhcqAct/award/isExchange.php")) {
				out = given.add("award|" + imsi + "|" + aid) ? String.valueOf(3 + Math.floorMod(imsi.hashCode(), 7)) : "0";
			} else if (path.equals("/lhcqAct/Exchange/isExchange.php")) {
				type = "application/json";
				out = "{\"status\":-1}";
				for (String[] c : CODES) {
					if (c[0].equals(get(p, "awardCode"))) {
						out = !given.add("code|" + c[0]) ? "{\"status\":0}" : "{\"status\":1,\"type\":\"" + c[1]
								+ "\",\"number\":" + c[2] + ",\"note\":\"" + c[3] + "\"}";
					}
				}
			} else {
				send(ex, 404, "text/plain", "not found");
				return;
			}
			send(ex, 200, type, out);
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] data = text.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		ex.sendResponseHeaders(status, data.length);
		OutputStream os = ex.getResponseBody();
		os.write(data);
		os.close();
	}

	private static String get(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	private static void parse(String s, Map<String, String> into) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
			into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
	}
}
