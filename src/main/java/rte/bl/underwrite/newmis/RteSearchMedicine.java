/*
 * Searches the medicine table by name or by properties and returns matching {id, name, properties}
 * rows wrapped in a Result. execute opens a TIS620 connection from the second and third parameter
 * elements, passes the mode, name and properties elements to search, and closes the connection in
 * finally.
 */
package rte.bl.underwrite.newmis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

import utility.account.DbFnc;

public class RteSearchMedicine implements Task {

    private Connection con = null;
    private ResultSet rs = null;
	
    /**
     * Parameter layout: index 0 is the mode ("N" or "T"), 1 and 2 are the connection arguments, 3
     * is the name and 4 is the properties text. Returns Result(vector, 0) on success and
     * Result("", 1) on any exception that reaches this method.
     */
    public Result execute(Object obj) {
      	
        System.out.println("========= RteSearchMedicine ==========");
        String[] data = (String[])obj;
        String text = data[0];
        String name = data[3];
        String properties = data[4];
        Vector vReturn = new Vector();
        Object errMsg = null;
      	
        try {
	        // ------ connect to database ------
	        con = DbFnc.getConnectionTIS620(data[1],data[2]);
	        System.out.println("text : "+data[0]);
			vReturn = search(data[0], data[3], data[4]);
			return new Result(vReturn, 0);
			
        } catch(Exception e){
       		System.out.println("error in "+"BlAcstruct "+e.toString());
       		return new Result("", 1);
       	} finally {
			try{
				if(con != null){con.close();}
			} catch(Exception e) {
				System.out.println("finally Error!. = "+e.getMessage());
			}
		}// try - finally
    };
  
    // ------------------ search ------------------
    public Vector search(String input, String name, String properties){
        System.out.println("========= search =========");
        Vector vReturn = new Vector();
        PreparedStatement stmt = null;
        try{
            // Mode "N" matches the name anywhere in the column. The name passes through M.stou
            // before it is wrapped in % signs, while the properties text in mode "T" is used as
            // given.
            if( input.compareTo("N") == 0 ){
                System.out.println("NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN");
                stmt = con.prepareStatement("select * from medicine where name like ?");
                stmt.setString(1, "%"+M.stou(name)+"%");
                rs = stmt.executeQuery();
                while(rs.next()){
                    vReturn.addElement(new String[]{
                        rs.getString("id"),
                        rs.getString("name"),
                        rs.getString("properties")
          			});
    			}    
    		}
    		 
		    // Only mode "T" searches properties; a mode string equals at most one of "N" and "T",
		    // so one call runs at most one query.
		    if( input.compareTo("T") == 0 ){
    		    System.out.println("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT "+properties);
                stmt = con.prepareStatement("select * from medicine where properties like ?");
                stmt.setString(1, "%"+properties+"%");
                rs = stmt.executeQuery();
                while(rs.next()){
                    vReturn.addElement(new String[]{
                        rs.getString("id"),
                        rs.getString("name"),
                        rs.getString("properties")
          			});
    			}
    		}
    
	  		System.out.println("vReturn.size() "+vReturn.size());
	  		rs.close();
  		}catch(SQLException e){
  			System.out.println("error Bl.search() "+e);
  			throw new RuntimeException(e);
  		}catch(Exception e){System.out.println("error Bl.search() "+e);}
  		return vReturn;
  	}
}
