/*
 * Maintains rows of the medicine table (id, name, properties) as a task. execute opens a TIS-620
 * connection from the server and user parameters, runs one update, delete or insert chosen by the
 * mode parameter, and closes the connection. The helpers all use the con field, so they only work
 * while execute holds it open. New rows get their id from countSequence.
 */
package rte.bl.underwrite.newmis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

import utility.account.DbFnc;

public class RteUpdateMedicine implements Task{

    /**
     * Opened by execute and closed in its finally block; the helpers fail with a null connection
     * if called outside execute.
     */
    private Connection con = null;
    private ResultSet rs = null;
        
    /**
     * Runs one insert with name 555 and empty properties against a fixed server and user.
     */
    public static void main(String[] args) {
        new RteUpdateMedicine().execute(new String[]{"555","203.0.113.254","underwrite","","","N"});
    }
    //params[0] = name
    //params[1] = server
    //params[2] = usr
    //params[3] = id
    //params[4] = properties
    //params[5] = ModeUpdate
    public Result execute(Object params){
        System.out.println("========= RteMedicine ==========");
        // params must be a String array of at least six elements; a shorter array or another type
        // throws, which the catch turns into result 1.
        String[] searchName  = (String[]) params;
        Vector condition  = new Vector();
        try {

            con = DbFnc.getConnectionTIS620(((String[]) params)[1], ((String[]) params)[2]);
            System.out.println("text : " + ((String[]) params)[0]);
            // Modes U, D and N are checked separately; any other mode changes nothing and still
            // returns 0.
            if((((String[]) params)[5]).compareTo("U")==0){
               int i = update(((String[]) params)[0],((String[]) params)[3],((String[]) params)[4]);
               System.out.println("iiiiiiiii" + i);
               if(i < 0) return new Result("",1);
            }
            if((((String[]) params)[5]).compareTo("D")==0)
                if(deleteData(((String[]) params)[3]) < 0) return new Result("",1);
            if((((String[]) params)[5]).compareTo("N")==0){
                if(insertData(((String[]) params)[0],((String[]) params)[4]) < 0) return new Result("",1);
            }
            // A helper returns -1 after catching an SQLException, which gives result 1; otherwise
            // the result is 0, even when no rows changed.
            return new Result("",0);
        } catch (Exception e) {
            System.out.println("error in BlAcstruct " + e.toString());
            return new Result("",1);
        } finally {
            try {

                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
                System.out.println("finally Error!. = " + e.getMessage());
            }
        }
    }
    
    /**
     * Sets name and properties on the row with the given id and returns the executeUpdate count: 0
     * when no row has that id, -1 after an SQLException.
     */
    public int update(String pname,String id,String properties){
      System.out.println("========= update =========");  
      String query = null;
      PreparedStatement updateStmt = null;
      int i = 0;
      try{
        updateStmt =con.prepareStatement("update medicine set name = ? ,properties = ? where id = ?");
        updateStmt.setString(1, pname);
        updateStmt.setString(2, properties);
        updateStmt.setString(3, id);
        System.out.println("update medicine set name = '"+pname+"' ,properties = '"+properties+"' where id = '"+id+"'");
        i = updateStmt.executeUpdate();
      }catch(java.sql.SQLException sqle){
           System.out.println("error BlBankcodeTable.update() : " + sqle.toString());
           i = -1;
	}
      return i;
    }
    
    /**
     * Inserts a row under the next id from countSequence and returns the executeUpdate count, or
     * -1 after an SQLException.
     */
    public int insertData(String pname,String properties){
      System.out.println("========= insert =========");  
      String query = null;
      PreparedStatement insertStmt = null;
      int i = 0;
      try{
          String id = countSequence();
          System.out.println(id);
          insertStmt = con.prepareStatement("insert into medicine(id,name,properties) values(?,?,?)");
          insertStmt.setString(1, id);
          insertStmt.setString(2, pname);
          insertStmt.setString(3, properties);
          i = insertStmt.executeUpdate();
      }catch(java.sql.SQLException sqle){
           System.out.println("error BlBankcodeTable.insert() : " + sqle.toString());
           i = -1;
	}
      return i;
    }
    
    /**
     * Deletes by id and returns the number of removed rows, 0 when the id is absent, -1 after an
     * SQLException.
     */
    public int deleteData(String id){
      System.out.println("========= delete =========");  
      PreparedStatement updateStmt = null;
      int i = 0;
      try{ 
        updateStmt =con.prepareStatement("delete from medicine where id = ?");
        updateStmt.setString(1, id);
        System.out.println("delete from medicine where id = '"+id+"'");
        i = updateStmt.executeUpdate();
      }catch(java.sql.SQLException sqle){
           System.out.println("error BlBankcodeTable.deleteData() : " + sqle.toString());
           i = -1;
	}
      return i;
    }  
    
    /**
     * Computes the next id as max(id) plus one via M.addnum, brought to five characters by
     * M.setlen. An empty table gives a null maximum and so 00001; an empty result set or a failed
     * query also falls back to 00001.
     */
    public String countSequence(){
        try{

            Statement stmt = con.createStatement();  
            ResultSet rs = stmt.executeQuery("select max(id) AS num from medicine ");
            if(rs.next()){
                String seq = rs.getString("num");
                if(seq != null){
                    String userSeq = M.addnum(seq,"1");
                    return M.setlen(userSeq,5);
                }
                return "00001";
            }else{
                   return "00001";
            }
        }catch(SQLException e){  System.out.println("Error SQL---->" + e.getMessage());
                                    return "00001";
                                    } 
    }
    
  
}
