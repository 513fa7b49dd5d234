/*
 * Records one premium payment from a colon-separated argument: it inserts a control record and
 * stamps the matching policy master with the same receipt number, pay period and pay date. The
 * first letter of field 0 picks the file pair: 'O' for orctrl and ordmast, anything else for
 * irctrl and indmast. Field 1 is the policy number, which must already exist in that master or
 * nothing is written. The remaining fields, in order, are receipt number, pay period, pay date,
 * premium, extra premium and a submit-number suffix.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class AddControlFile
{
    AddControlFile(String data)
    {
        String [] dataString = data.split(":");
        
        Mrecord c,m;
        if (dataString[0].charAt(0) == 'O')
        {
            c = Masic.opens("orctrl@receipt");
            m = Masic.opens("ordmast@mstpolicy");
            // On a match, the effectiveDate and mode read from m below belong to this policy.
            if ( !m.equal(dataString[1]))
            {
                return;
               
            }
        }
        else
        {
               
                c = Masic.opens("irctrl@receipt");
                m = Masic.opens("indmast@mstpolicy");
                if ( !m.equal(dataString[1]))
                {
                    return;
                }
       
            
        }
        c.set('0');
        c.set("rpNo",dataString[2]);
        c.set("policyNo",dataString[1]);
        
        c.set("effectiveDate",m.get("effectiveDate"));
        c.set("payPeriod",dataString[3]);
        c.set("payDate",dataString[4]);
        if (dataString[0].charAt(0) == 'O')
        {
             // Premium is sized to 9 and extra premium to 8 here. The other branch sizes premium
             // to 5 and never reads field 6, but field 7 is read for every type, so at least eight
             // fields are needed.
             c.set("premium",M.setlen(dataString[5],9));
             c.set("extraPrem",M.setlen(dataString[6],8));
             c.set("mode",m.get("mode"));
            
        }
        else
        {
         
             c.set("premium",M.setlen(dataString[5],5));
        }
        c.set("sysDate",c.get("payDate"));
        c.set("currentStatus","P");
        c.set("originalStatus","N");
        
        // submitNo is the fixed prefix 799520 followed by field 7, so a suffix of 0012 gives
        // 7995200012.
        c.set("submitNo","799520"+dataString[7]);
        
        c.set("gracePeriod","");
        c.set("submitBranch","799");
        c.set("moneyOk","Y");
        System.out.println(" Insert control file = "+c.insert());
        // The master update follows the control insert whatever that insert returned; for 'I' only
        // the three copied fields change.
        if (dataString[0].charAt(0) == 'I')
        {
            m.set("rpNo",c.get("rpNo"));
            m.set("payPeriod",c.get("payPeriod"));
            m.set("payDate",c.get("payDate"));
            System.out.println("Update indmast = "+m.update());
            return;
        }
        else
        {
            // On this path the due date is also recalculated from the mode, the effective date and
            // the new pay period, before the single update below.
            m.set("rpNo",c.get("rpNo"));
            m.set("payPeriod",c.get("payPeriod"));
            m.set("payDate",c.get("payDate"));
            
            
            // get calculate due date
        
            m.set("dueDate",
            insure.Insure.dueDate(m.get("mode"),
                                  m.get("effectiveDate"),
                                  m.get("payPeriod")));
                               
                       
        }
        System.out.println(" Update Master = "+m.update());
    }
    
    
    public static void main(String args[])
    {
        new AddControlFile(args[0]);
    }
}
