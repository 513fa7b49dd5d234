/*
 * Scans every tmppreunderwrt record and looks up its application in the appln file for that
 * record's month. It prints the numbers of applications whose branch is "071" and changes no data.
 */
import manit.Masic;
import manit.Mrecord;

public class RteUpdateTmppre {
    Mrecord appln;
    Mrecord tmppre;
    public static void main (String args[])
    {
        new RteUpdateTmppre();
    }

    RteUpdateTmppre()
    {
        deleteTmppre();
    }

    public void deleteTmppre()
    {
        try
        {
           Mrecord tmp = Masic.opens("tmppreunderwrt@cunderwrite");
           String yymm = "";
           int cnt = 0;
           for(boolean f = tmp.first(); f; f=tmp.next())
           {
               // Dropping the first two characters turns inYYYYMM "200504" into "0504", which
               // selects file appln0504.
               yymm = tmp.get("inYYYYMM").substring(2);

               String appno = tmp.get("applicationNo");
               // One appln file is opened for each record scanned.
               Mrecord appl = Masic.opens("appln"+yymm+"@cunderwrite");
               if(appl.equal(appno))
               {
                   // Records with no matching application are skipped without output.
                   if(appl.get("branch").compareTo("071")==0)
                   System.out.println("ApplicationNo +"+tmp.get("applicationNo"));
               }
               cnt++;
           }

        }
        catch(Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
            e.printStackTrace();
        }
    }


}
