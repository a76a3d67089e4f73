package net.valnotec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the aviation weather service, for runs on this machine: it answers the app's
 * METAR request (GET ...?ids=ICAO) with the report in the file ICAO.txt of its folder, and with
 * no report (204, an empty reply, as the service does) for a station that has no file.
 *
 * Start: java stubs/net/valnotec/stubs/WeatherServer.java FOLDER [PORT], then set the app's
 * setting 20 to http://127.0.0.1:PORT/metar?ids=
 */
public class WeatherServer {
    private final HttpServer mServer;

    /**
     * Serves the reports of pFolder on 127.0.0.1:pPort (0 for any free port).
     */
    public WeatherServer(final File pFolder, int pPort) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
        mServer.createContext("/", exchange -> answer(exchange, pFolder));
        mServer.start();
    }

    /** The address that the station's ICAO code completes. */
    public String getAddress() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/metar?ids=";
    }

    public void stop() {
        mServer.stop(0);
    }

    private static void answer(HttpExchange pExchange, File pFolder) throws IOException {
        String station = "";
        String query = pExchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("ids=")) {
                station = URLDecoder.decode(pair.substring(4), "UTF-8").toUpperCase();
            }
        }
        File report = new File(pFolder, station + ".txt");
        if (station.isEmpty() || !station.matches("[A-Z0-9]+") || !report.isFile()) {
            pExchange.sendResponseHeaders(204, -1);
            pExchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(report.toPath());
        pExchange.getResponseHeaders().set("Content-Type", "text/plain");
        pExchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = pExchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = new WeatherServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8081);
        System.out.println("Weather stand-in at " + server.getAddress());
    }
}
