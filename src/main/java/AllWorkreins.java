/*
 * Exports every workreins record to allworkreins.txt as raw record bytes, one record per line,
 * after converting the birth year. A birthDate whose first two digits are 24 or 25 has 543
 * subtracted from its four-digit year, so 25300115 becomes 19870115; other dates are written
 * unchanged.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class AllWorkreins
{
    public static void main(String args[])
    {
        try
        {
    	    java.io.FileOutputStream file = new java.io.FileOutputStream("allworkreins.txt");
    	    Mrecord workreins = Masic.opens("workreins@cunderwrite");
    	    String birthDate;
    	    boolean flag;
    	    
    	    flag= workreins.first();
    	    while(flag)
    	    {
        	   birthDate= workreins.get("birthDate");
    	        if ( (birthDate.substring(0,2).compareTo("24")==0)
        	     || (birthDate.substring(0,2).compareTo("25")==0))
	           {
        	    	    String temp = M.subnum(birthDate.substring(0,4), "543");
        	        birthDate = temp+workreins.get("birthDate").substring(4);
        	   }
        	   workreins.set("birthDate",birthDate);
        	   file.write(workreins.getBytes());
        	   file.write('\n');
        	   flag = workreins.next();
        	  
        	}
        	workreins.close();
        }
        catch(Exception e)
        {
            System.out.println("ee - "+e.getMessage());
        }
       
    }
    
}
