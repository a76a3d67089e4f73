package net.valnotec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the cloud sync server, for runs on this machine. Each sync ID is a folder of its
 * folder, where a run places what the server has for it: currencies.xml, pilots.xml,
 * aircraft.xml, airfields.xml, logbook.xml and pict.*.jpg pictures. It answers:
 * - GET /logbook/GetTablesID?syncId=ID: a new table ID (404 for an unknown sync ID, 500 while
 *   the folder holds GetTablesID.fail);
 * - POST /logbook/inbox/ID/NAME: keeps the upload under inbox/; uploaded flights (flight.xml) are
 *   merged into the sync ID's logbook.xml;
 * - GET /logbook/outbox/ID.zip: the sync ID's XML files; GET /logbook/outbox/ID.pict.zip: its
 *   pictures (404 when none);
 * - GET /logbook/SetTableID?syncId=ID&id=N: OK for the table ID last given (500 while the folder
 *   holds SetTableID.fail, 409 for another ID).
 *
 * Start: java stubs/net/valnotec/stubs/SyncServer.java FOLDER [PORT], then set the app's setting
 * 21 to http://127.0.0.1:PORT/logbook/outbox/
 */
public class SyncServer {
    private final HttpServer mServer;
    private final File mFolder;
    private final Map<String, Integer> mTablesIds = new HashMap<>();
    private int mLastTablesId;

    public SyncServer(File pFolder, int pPort) throws IOException {
        mFolder = pFolder;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
        mServer.createContext("/logbook/", exchange -> {
            try {
                answer(exchange);
            } catch (Exception e) {
                reply(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        mServer.start();
    }

    /** The outbox address, for the app's setting 21. */
    public String getOutbox() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/logbook/outbox/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private static Map<String, String> query(HttpExchange pExchange) {
        Map<String, String> values = new HashMap<>();
        String query = pExchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return values;
    }

    private static void reply(HttpExchange pExchange, int pCode, byte[] pBody) throws IOException {
        pExchange.sendResponseHeaders(pCode, pBody.length == 0 ? -1 : pBody.length);
        if (pBody.length > 0) {
            try (OutputStream out = pExchange.getResponseBody()) {
                out.write(pBody);
            }
        }
        pExchange.close();
    }

    private synchronized void answer(HttpExchange pExchange) throws Exception {
        String path = pExchange.getRequestURI().getPath().substring("/logbook/".length());
        Map<String, String> query = query(pExchange);
        String syncId = query.containsKey("syncId") ? query.get("syncId") : path.replaceAll("^(inbox|outbox)/([A-Za-z0-9]+).*$", "$2");
        File folder = new File(mFolder, syncId);
        if (!syncId.matches("[A-Za-z0-9]+") || !folder.isDirectory()) {
            reply(pExchange, 404, new byte[0]);
        } else if (path.equals("GetTablesID")) {
            if (new File(folder, "GetTablesID.fail").exists()) {
                reply(pExchange, 500, new byte[0]);
                return;
            }
            mTablesIds.put(syncId, ++mLastTablesId);
            reply(pExchange, 200, String.valueOf(mLastTablesId).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("SetTableID")) {
            boolean known = String.valueOf(mTablesIds.get(syncId)).equals(query.get("id"));
            reply(pExchange, new File(folder, "SetTableID.fail").exists() ? 500 : known ? 200 : 409,
                    "OK".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("inbox/")) {
            File upload = new File(new File(folder, "inbox"), new File(path).getName());
            upload.getParentFile().mkdirs();
            try (InputStream in = pExchange.getRequestBody()) {
                Files.write(upload.toPath(), readAll(in));
            }
            if (upload.getName().equals("flight.xml")) {
                mergeFlights(folder, upload);
            }
            reply(pExchange, 200, "OK".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("outbox/" + syncId + ".zip")) {
            reply(pExchange, 200, zip(folder, ".xml"));
        } else if (path.equals("outbox/" + syncId + ".pict.zip")) {
            byte[] pictures = zip(folder, ".jpg");
            reply(pExchange, pictures.length > 22 ? 200 : 404, pictures.length > 22 ? pictures : new byte[0]);
        } else {
            reply(pExchange, 404, new byte[0]);
        }
    }

    private static byte[] readAll(InputStream pIn) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = pIn.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }

    /** The files of the folder that end so, in one zip. */
    private static byte[] zip(File pFolder, String pEnding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : pFolder.listFiles()) {
                if (file.isFile() && file.getName().endsWith(pEnding)) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    /** The rows of a table file, each as its fields' names and texts. */
    private static List<Map<String, String>> rows(File pXml) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        if (!pXml.exists()) {
            return rows;
        }
        NodeList rowNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pXml).getElementsByTagName("row");
        for (int i = 0; i < rowNodes.getLength(); i++) {
            Map<String, String> row = new LinkedHashMap<>();
            NodeList fields = rowNodes.item(i).getChildNodes();
            for (int j = 0; j < fields.getLength(); j++) {
                Node field = fields.item(j);
                if (field instanceof Element) {
                    row.put(field.getNodeName(), field.getTextContent());
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static void writeRows(File pXml, String pTable, List<Map<String, String>> pRows) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><table name=\"" + pTable + "\">");
        for (Map<String, String> row : pRows) {
            xml.append("<row>");
            for (Map.Entry<String, String> field : row.entrySet()) {
                xml.append('<').append(field.getKey()).append('>')
                        .append(field.getValue().replace("&", "&amp;").replace("<", "&lt;"))
                        .append("</").append(field.getKey()).append('>');
            }
            xml.append("</row>");
        }
        Files.write(pXml.toPath(), xml.append("</table>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Adds the uploaded flights of the phone to the sync ID's logbook, in the logbook's form:
     * numbered after its last flight, with the crew's names and the aircraft's registration,
     * model and device code (1, an aircraft, for an aircraft the server doesn't know).
     */
    private static void mergeFlights(File pFolder, File pUpload) throws Exception {
        File logbookFile = new File(pFolder, "logbook.xml");
        List<Map<String, String>> logbook = rows(logbookFile);
        long code = 0;
        for (Map<String, String> flight : logbook) {
            code = Math.max(code, Long.parseLong(flight.get("FlightCode")));
        }
        Map<String, String> names = new HashMap<>();
        names.put("1", "Self");
        for (File pilots : new File[]{new File(pFolder, "pilots.xml"), new File(pFolder, "inbox/pilot.xml")}) {
            for (Map<String, String> pilot : rows(pilots)) {
                names.put(pilot.get("PilotCode"), pilot.get("PilotName"));
            }
        }
        Map<String, Map<String, String>> aircraftByCode = new HashMap<>();
        for (Map<String, String> aircraft : rows(new File(pFolder, "aircraft.xml"))) {
            aircraftByCode.put(aircraft.get("AircraftCode"), aircraft);
        }
        String[][] copied = {{"FlightDate", "FlightDate"}, {"DepCode", "DepCode"}, {"ArrCode", "ArrCode"},
                {"DepTime", "DepTime"}, {"ArrTime", "ArrTime"}, {"FlightNumber", "FlightNumber"},
                {"minTotal", "MinTotal"}, {"minPIC", "MinPIC"}, {"Remarks", "Remarks"}};
        for (Map<String, String> flight : rows(pUpload)) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("FlightCode", String.valueOf(++code));
            for (String[] field : copied) {
                if (flight.containsKey(field[0])) {
                    entry.put(field[1], flight.get(field[0]));
                }
            }
            for (int p = 1; p <= 4; p++) {
                String name = names.get(flight.get("P" + p + "Code"));
                if (name != null) {
                    entry.put("P" + p, name);
                }
            }
            Map<String, String> aircraft = aircraftByCode.getOrDefault(flight.get("AircraftCode"), new HashMap<>());
            for (String field : new String[]{"Reference", "Model"}) {
                if (aircraft.containsKey(field)) {
                    entry.put(field, aircraft.get(field));
                }
            }
            entry.put("DeviceCode", aircraft.getOrDefault("DeviceCode", "1"));
            logbook.add(entry);
        }
        writeRows(logbookFile, "logbook", logbook);
    }

    public static void main(String[] args) throws IOException {
        SyncServer server = new SyncServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8082);
        System.out.println("Sync stand-in, outbox at " + server.getOutbox());
    }
}
