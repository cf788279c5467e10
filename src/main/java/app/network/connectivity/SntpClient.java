package app.network.connectivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** An SNTP client: asks a time server for the current time (RFC 4330, client mode). */
public class SntpClient {
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private long time;

    /** Asks {@code host}; true when it answered, and {@link #fetchTime} then gives the time it told (ms since 1970). */
    public boolean tryRequest(String host, int timeout) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            buffer[0] = 0x1b; // version 3, client mode
            long sent = System.currentTimeMillis();
            writeTime(buffer, 40, sent);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT));
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            socket.receive(answer);
            long received = System.currentTimeMillis();
            long originate = readTime(buffer, 24);
            long serverReceive = readTime(buffer, 32);
            long serverTransmit = readTime(buffer, 40);
            long offset = ((serverReceive - originate) + (serverTransmit - received)) / 2;
            time = received + offset;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public long fetchTime() {
        return time;
    }

    private static long readTime(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static void writeTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + 3 - i] = (byte) (seconds >> (i * 8));
            buffer[offset + 7 - i] = (byte) (fraction >> (i * 8));
        }
    }
}
