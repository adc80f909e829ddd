/*
 * Wraps one prepared statement: parameters are bound by 1-based index, then openQuery or
 * executeUpdate runs it, and closeQuery releases the open result set, if any, and the statement.
 */
package vs.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class M_Query {

    private PreparedStatement      stmt;
    /**
     * Set only by openQuery, so closeQuery closes a result set only after a query was opened.
     */
    private ResultSet              rs;

    public M_Query(PreparedStatement stmt) {
        this.stmt = stmt;
    }

    public void setParInt(int indice, Integer valor) throws SQLException {
        stmt.setInt(indice, valor);
    }

    public void setParString(int indice, String valor) throws SQLException {
        stmt.setString(indice, valor);
    }

    public ResultSet openQuery() throws SQLException {
        rs = stmt.executeQuery();
        return rs;
    }

    public int executeUpdate() throws SQLException {
        return stmt.executeUpdate();
    }

    public void closeQuery() throws SQLException {
        // Fecha o resultado, se a consulta foi aberta, e o comando
        if (rs != null) { rs.close(); }
        stmt.close();
    }

}
