/*
 * Entry point that calls SearchJob.allProcessAlready once with three fixed string arguments and
 * prints the message of any exception.
 */
package rte.bl.underwrite.preunderwrite;

class TestJob
{
    public static void main(String argv[])
    {
        try
        {
                    SearchJob.allProcessAlready("010353010","25510128","5101");
        }
        catch(Exception err)
        {
            System.out.println("Err - " + err.getMessage());
        }
    }
}
