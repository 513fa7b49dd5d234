/*
 * Calls InsertCIGNA.result with the first three arguments plus a single space as the fourth
 * element, then prints the returned object's class and text; fewer than three arguments end in the
 * catch.
 */
import rte.bl.underwrite.channel.InsertCIGNA;

public class CallCIGNA
{
    public static void main(String args[])
    {
        try
        {
            InsertCIGNA c = new InsertCIGNA();
            String [] info = new String[4];
            info[0] = args[0];
            info[1] = args[1];
            info[2] = args[2];
            info[3] = " ";
            Object o = c.result(info);
            System.out.println("O IS "+o.getClass().getName());
            System.out.println("O STR "+o.toString());
        }
        catch(Exception e)
        {
            System.out.println("EXCEPTION : "+e.getMessage());
        }
    }
}
