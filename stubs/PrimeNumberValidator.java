// Stand-in for the validation service that /calculate calls: answers
// GET /validate/prime-number?number=N on port 8090 with true or false, 400 when N is no whole number.
// Start with: java stubs/PrimeNumberValidator.java

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

public class PrimeNumberValidator {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(8090), 0);
        server.createContext("/validate/prime-number", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int status = 200;
            String body;
            try {
                body = String.valueOf(isPrime(Long.parseLong(("&" + query).split("&number=", 2)[1].split("&")[0])));
            } catch (RuntimeException e) {
                status = 400;
                body = "number must be a whole number";
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    static boolean isPrime(long n) {
        if (n < 2) {
            return false;
        }
        for (long d = 2; d * d <= n; d++) {
            if (n % d == 0) {
                return false;
            }
        }
        return true;
    }
}
