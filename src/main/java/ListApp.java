/*
 * Prints the applicationNo of each record in the application file named from args[0] whose
 * planCode equals that same argument. Any exception is caught and printed.
 */
import manit.Masic;
import manit.Mrecord;

class ListApp {
    public static void main(String args[]) {
        try {
        Mrecord appln = Masic.opens("appln"+args[0]+"@cunderwrite");
        Masic.opens("his"+args[0]+"@cunderwrite");
        for (boolean has=appln.first();has;has=appln.next()) {
            if (appln.get("planCode").compareTo(args[0])==0)
                System.out.println(appln.get("applicationNo"));
        }
        appln.close();
        }
        catch (Exception e) {
            System.out.println("e = "+e.getMessage());
        }
    }
}
