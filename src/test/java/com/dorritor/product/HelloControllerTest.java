/*
 * Drives the web layer through MockMvc inside a full application context, checking the /hello,
 * /getString, /getString1 and /calculate endpoints. For /calculate, the outbound HTTP call is
 * caught by a MockRestServiceServer bound to the application's RestTemplate bean, so no validation
 * service has to run. The mock checks the URL and Content-Type header of that call and replies
 * with a canned body.
 */
package com.dorritor.product;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.client.RestTemplate;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class HelloControllerTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private RestTemplate restTemplate;

    @Test
    public void helloAnswersTheNameInResult() throws Exception {
        // A GET query parameter and a POST plain-text body must both come back in mesg with code
        // 000000. The json() comparison is lenient, so extra response fields still pass.
        mvc.perform(get("/hello?name=ab")).andExpect(content().json("{\"code\":\"000000\",\"mesg\":\"ab\"}"));
        mvc.perform(post("/hello").contentType(MediaType.TEXT_PLAIN).content("xy"))
                .andExpect(content().json("{\"code\":\"000000\",\"mesg\":\"xy\"}"));
        // The test requires a 400 when name is given neither as a parameter nor as a body.
        mvc.perform(get("/hello")).andExpect(status().isBadRequest());
    }

    @Test
    public void getStringAnswersNice() throws Exception {
        // The bare string nice is expected under a JSON content type, while /getString1 is checked
        // on its body only.
        mvc.perform(get("/getString")).andExpect(content().contentType("application/json;charset=UTF-8"))
                .andExpect(content().string("nice"));
        mvc.perform(get("/getString1")).andExpect(content().string("nice"));
    }

    @Test
    public void calculateForwardsTheNumberAndReturnsTheBody() throws Exception {
        // Building the mock replaces the template's request factory, so from here on calls through
        // this shared bean go to the mock rather than the network.
        MockRestServiceServer remote = MockRestServiceServer.bindTo(restTemplate).build();
        remote.expect(requestTo("http://localhost:8090/validate/prime-number?number=7"))
                .andExpect(header("Content-Type", "application/json"))
                .andRespond(withSuccess("true", MediaType.TEXT_PLAIN));
        mvc.perform(get("/calculate?number=7")).andExpect(content().string("true"));
        // This fails if the expected request was never sent, for example if /calculate answered
        // number=7 without calling out.
        remote.verify();
        // A non-numeric number must give 400. The mock expects no second request, so the
        // controller has to reject the input before calling out.
        mvc.perform(get("/calculate?number=x")).andExpect(status().isBadRequest());
    }
}
