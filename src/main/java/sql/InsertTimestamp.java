/*
 * Fills a millis column for each row of a table by selecting every row's id and timestamp, then
 * writing the timestamp back as epoch milliseconds through one prepared update per row.
 */
package sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class InsertTimestamp {

	public static void main(String[] args) throws SQLException {
		Properties props = new Properties();
		props.put("user", "dbuser");
		props.put("password", "<db-password>");
		Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/sensit_messagelog", props);
		ResultSet result = con.createStatement().executeQuery("SELECT id, timestamp FROM sensit_kpis");
		// Prepared once and reused for every row: parameter 1 is the millis value and parameter 2
		// is the row id.
		PreparedStatement stat = con.prepareStatement("UPDATE sensit_kpis SET millis=? WHERE id=?");
		while (result.next()) {
			// Stores the timestamp column as epoch milliseconds, read through getTimestamp.
			stat.setLong(1, result.getTimestamp("timestamp").getTime());
			stat.setLong(2, result.getLong("id"));
			stat.executeUpdate();
		}
	}

}
