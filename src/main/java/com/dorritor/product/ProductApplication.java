/*
 * Boots the Spring application from this package, scanning it for components, and registers one
 * shared RestTemplate bean that other beans and tests inject.
 */
package com.dorritor.product;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.web.client.RestTemplate;

/**
 * Start class; auto-configuration comes from DataConfiger, with its Mongo exclusions.
 */
@SpringBootConfiguration
@ComponentScan
public class ProductApplication {

    /**
     * As a single bean, this is the same instance the tests bind a mock server to, which
     * intercepts the calls made through it.
     */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    public static void main(String[] args) {
        SpringApplication.run(ProductApplication.class, args);
    }

}
