/*
 * Prints the code, first and last name and branch name, colon-separated, of each sales blacklist
 * record whose status begins with 'Y'. Any exception, including a missing args[0], ends the run
 * with one error line.
 */
import manit.Masic;
import manit.Mrecord;

class List809 {
    public static void main(String args[]) {
        try {
        Mrecord all = Masic.opens("daily"+args[0]+"@cunderwrite");
        Mrecord sales = Masic.opens("salesblacklist@cunderwrite");
        for (boolean has=sales.first();has;has=sales.next()) {
            // charAt(0) needs a non-empty status. An empty one throws and is caught below.
            if (sales.get("status").charAt(0) == 'Y')
                System.out.println(sales.get("saleCode")+":"+sales.get("saleFirstName")+":"+sales.get("saleLastName")
                    +":"+sales.get("branchName"));
        }
        all.close();
        }
        catch (Exception e) {
            System.out.println("Error - "+e.getMessage());
        }
    }
}
