/*
 * Prints branch, salesID and totalPremium of every nbapplication paid in 255606 for branches 804
 * and 805. Each branch is read on index 4 from the key branch plus 255606 until the owner branch
 * changes. The payDate test drops records of later months met along the way.
 */
import manit.Masic;
import manit.Mrecord;

class BoonSin
{
    public static void main(String args[])
    {
        Mrecord nbapp = Masic.opens("nbapplication@cbranch");
        boolean flag;
        nbapp.start(4);
        String [] branch = new String[]{"804","805"};
        int i;
        for (i=0;i<branch.length;i++)
        {
            flag = nbapp.equalGreat(branch[i]+"255606");
            while (flag && (nbapp.get("caseOwnerBranch").compareTo(branch[i])==0))
            {
                if (nbapp.get("payDate").substring(0,6).compareTo("255606")==0)
                {
                        
                    System.out.println(nbapp.get("caseOwnerBranch")+" "+
                    nbapp.get("salesID")+" "+
                    nbapp.get("totalPremium"));
                }
                flag = nbapp.next();
            }
        }     
        nbapp.close();   
    }
}
