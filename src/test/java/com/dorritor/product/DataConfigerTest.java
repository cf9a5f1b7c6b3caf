/*
 * Starts the full application context and checks that the bean qualified as datasource is a Hikari
 * pool that hands out working connections, by running a constant query and reading back 1.
 */
package com.dorritor.product;

import static org.junit.Assert.assertEquals;

import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class DataConfigerTest {

    @Autowired
    @Qualifier("datasource")
    private DataSource datasource;

    @Test
    public void datasourceIsTheHikariPoolAndRunsAQuery() throws Exception {
        // If the bean is some other DataSource, the cast throws ClassCastException and the test
        // fails. The resources close in reverse order, so the connection goes back to the pool
        // last.
        try (Connection connection = ((HikariDataSource) datasource).getConnection();
             ResultSet rs = connection.createStatement().executeQuery("SELECT 1")) {
            // The cursor starts before the only row, so getInt cannot read it until next() moves
            // onto that row.
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
    }
}
