/*
 * Exposes HTTP endpoints that echo a name wrapped in a success Result, return the fixed text nice,
 * and relay a number to a validation service. One text endpoint lets the framework write its
 * return value, and the other writes the servlet response directly. The relay uses the injected
 * RestTemplate to call port 8090 on localhost and passes the reply body back.
 */
package com.dorritor.product.controller;

import com.dorritor.product.component.Result;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
public class HelloController {

    @Autowired
    private RestTemplate restTemplate;


    @RequestMapping(method = RequestMethod.GET, value = "/hello")
    public Result worldGet(@RequestParam String name) {
        return Result.success(name);
    }


    /**
     * The whole request body is bound as one raw string, so a JSON body arrives with its quotes
     * and braces still in it.
     */
    @RequestMapping(method = RequestMethod.POST, value = "/hello")
    public Result worldPost(@RequestBody String name) {
        return Result.success(name);
    }


    @RequestMapping(method = RequestMethod.GET, value = "/getString1")
    @ResponseBody
    public String getString1() throws ExecutionException, InterruptedException {
        return "nice";
    }


    @RequestMapping(method = RequestMethod.GET, value = "/getString")
    @ResponseBody
    public void getString(HttpServletRequest request, HttpServletResponse response) throws ExecutionException, InterruptedException {
        // Writing straight to the output stream skips message converters, so the content type has
        // to be set here, before any bytes go out.
        response.setContentType("application/json;charset=UTF-8");
        // Try-with-resources closes the stream after the write; an IOException is caught and
        // ignored.
        try (OutputStream outputStream = response.getOutputStream()) {
            outputStream.write("nice".getBytes());
            outputStream.flush();
        } catch (IOException e) {
        }
    }


    /**
     * 将数字转发给校验服务，返回其结果
     */
    @GetMapping("/calculate")
    public String checkPrimeNumber(@RequestParam("number") Integer number) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.add("Content-Type", "application/json");

        // The number is appended to the query string as is; for example, 7 becomes number=7. A
        // missing or non-integer parameter fails binding before this method runs.
        ResponseEntity<String> responseEntity = restTemplate.exchange("http://localhost:8090/validate/prime-number?number=" + number, HttpMethod.GET,
                new HttpEntity<String>(httpHeaders), String.class);

        // Only the body is returned; the remote status and headers are dropped.
        return responseEntity.getBody();
    }


}
