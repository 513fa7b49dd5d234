/*
 * Edits the disease table over JDBC as a Task. The String array holds the code, two connection
 * arguments, an id, a name and an action flag. Flag U updates code and name by id, D deletes by
 * id, and N inserts a row whose id is the current maximum plus one, fitted to five characters.
 * Each helper uses the connection opened in execute, which closes it in its finally block.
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

public class RteUpdateDisease implements Task {
        
    /**
     * Set by execute before any helper runs; update, insertData, deleteData and countSequence all
     * need it open.
     */
    private Connection con = null;
    private ResultSet rs = null;    
    
    public Result execute(Object h){        
        System.out.println("========= RteDisease ==========");
        String z[]=(String[])h;
        String text = z[0];
         Vector v = new Vector();
        Object x = null;
        try{        
        // z[1] and z[2] are passed to DbFnc to open the connection.
        con = DbFnc.getConnection(z[1],z[2]);        

        System.out.println("text : "+z[0]);

        // Flag values are exact strings, so only one of the three branches can match a given flag;
        // any other flag does nothing and still gives result code 0.
        if (z[5].compareTo("U") == 0){            
            int i = update(z[0],z[3],z[4]);
            System.out.println("iiiiiiiii"+i);         
            if(i < 0) return new Result("",1);
        }
        
        if(z[5].compareTo("D")== 0){            
            // z[3] carries the id of the row to delete.
            if(deleteData(z[3]) < 0) return new Result("",1);
        }
        if(z[5].compareTo("N")== 0){            
            // Inserts take the code from z[0] and the name from z[4]; the id is generated by
            // countSequence.
            if(insertData(z[0],z[4]) < 0) return new Result("",1);
        }
        // Result code 0 means no exception, even if no row changed; a helper returns -1 after
        // catching an SQL error, which gives 1.
        return new Result("",0);
        }catch(Exception e){
            System.out.println("error in BlAcstruct "+e.toString());            
	          return new Result("",1);                        
        }finally{
            try{
                if(con != null) con.close();
            }
            catch(Exception x1){
                System.out.println("finally Error!. = " + x1.getMessage());                
            }
        }
    }             
    /**
     * Returns the row count, or -1 when the statement fails.
     */
    public int update(String code,String id,String name){
        System.out.println("========= update =========");
        int i=0;
        PreparedStatement p = null;
        try{
            p = con.prepareStatement("update disease set code = ? ,name = ? where id = ?");
            p.setString(1, code);
            p.setString(2, name);
            p.setString(3, id);
            // This line only logs the statement; the values are bound through the placeholders
            // above.
            System.out.println("update disease set code = '"+code+"' ,name = '"+name+"' where id = '"+id+"'");
            i = p.executeUpdate();            
        }catch(SQLException ex){
            System.out.println("error BlBankcodeTable.update() : "+ex.toString());
            i = -1;
        }
        return  i;
    }        
    public int insertData(String code,String name){
        System.out.println("========= insert =========");
        PreparedStatement p =null;        
        int i=0;
        try{
            // The id is chosen before the statement is prepared, from the table's current maximum
            // id.
            String id = countSequence();
            System.out.println(id);
            p = con.prepareStatement("insert into disease(id,code,name) values(?,?,?)");
            p.setString(1, id);
            p.setString(2, code);
            p.setString(3, name);
            i=p.executeUpdate();            
        }catch(SQLException ex){
            System.out.println("error BlBankcodeTable.update() : "+ex.toString());
            i = -1;
        }
        return  i;
    }
    public int deleteData(String id){
        System.out.println("========= delete =========");
        int i=0;
        PreparedStatement p = null;               
        try{
            p = con.prepareStatement("delete from disease where id = ?");
            p.setString(1, id);
            System.out.println("delete from disease where id = '"+id+"'");
            i = p.executeUpdate();            
        }catch(SQLException ex){
            System.out.println("error BlBankcodeTable.deleteData() : "+ex.toString());
            i = -1;
        }
        return  i;
    }    
        
    /**
     * Derives the next id from select max(id). A null maximum, meaning an empty table, or an SQL
     * error yields "00001"; otherwise the maximum plus one is fitted to length five.
     */
    public String countSequence(){
        ResultSet rs =null;
        Statement st = null;
        String count="";
        String r="";
        try{
            st = con.createStatement();
            rs = st.executeQuery("select max(id) AS num from disease ");
            if (rs.next()){
                count = rs.getString("num");
                if(count == null){
                 	r = "00001";                    
                }else{
		            // M.addnum adds 1 to the numeric string before setlen fits it to five
		            // characters.
		            count = M.addnum(count,"1");
                    r=M.setlen(count,5);
                }
            }else{
                r = "00001";
            }
            return r;
        }catch(SQLException a){
            System.out.println("Error SQL---->"+a.getMessage());
            return "00001";
        }    
    }
}
