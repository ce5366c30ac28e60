/*
 * Needs a running local database with a sensit_kpis table. It seeds three rows with an id and a
 * timestamp and runs InsertTimestamp in the same JVM. It then checks that each row's millis column
 * holds the epoch milliseconds of its timestamp.
 */
package sql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

public class InsertTimestampTest {

	@Test
	public void millisHoldEachRowsInstant() throws Exception {
		Timestamp[] times = { Timestamp.valueOf(LocalDateTime.of(2026, 3, 14, 15, 9, 26)),
				Timestamp.valueOf(LocalDateTime.of(2025, 12, 31, 23, 59, 59)),
				Timestamp.valueOf(LocalDateTime.of(2024, 7, 1, 6, 30, 0)) };
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/sensit_messagelog", "dbuser", "<db-password>")) {
			// Clearing the table leaves only the seeded rows, so ids 0 to 2 cannot collide with
			// older ones.
			con.createStatement().executeUpdate("DELETE FROM sensit_kpis");
			PreparedStatement insert = con.prepareStatement("INSERT INTO sensit_kpis (id, timestamp) VALUES (?, ?)");
			for (int i = 0; i < times.length; i++) {
				insert.setLong(1, i);
				insert.setTimestamp(2, times[i]);
				insert.executeUpdate();
			}

			InsertTimestamp.main(new String[0]);

			PreparedStatement select = con.prepareStatement("SELECT millis FROM sensit_kpis WHERE id=?");
			for (int i = 0; i < times.length; i++) {
				select.setLong(1, i);
				ResultSet result = select.executeQuery();
				// Moves onto the single matching row before reading it.
				result.next();
				// getTime gives milliseconds since the epoch, the value millis must hold for that
				// row.
				assertEquals(times[i].getTime(), result.getLong("millis"));
			}
		}
	}

}
