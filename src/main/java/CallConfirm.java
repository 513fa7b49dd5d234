/*
 * Runs the remote BeforeConfirmRefuse task with the command-line arguments and prints its status
 * and value.
 */
import java.util.Vector;

import manit.rte.RemoteTask;
import manit.rte.Result;

public class CallConfirm
{
    public static void main(String args[])
    {
        Result r = new RemoteTask("203.0.113.38").exec("rte.bl.underwrite.preunderwrite.BeforeConfirmRefuse",args);      
        System.out.println("STATUS : "+r.status());
        System.out.println("VALUE : "+r.value().getClass().getName());
        System.out.println("VALUE : "+r.value().toString());
        
        // The value must be an Object array of Vectors whose elements are String arrays of at
        // least four entries; any other shape throws here or inside the loop.
        Object o[] = (Object[])r.value();
        int i;
        int j;
        for (i=0;i<o.length;i++)
        {
            System.out.println("Index : "+i);
            Vector vv = (Vector)o[i];
            for (j=0;j<vv.size();j++)
            {
                String v[] = (String[])vv.get(j);
                System.out.println("e at "+j+" "+v[0]+" "+v[1]+" "+v[2]+" "+v[3]);
            }
        }
    }
}
