package master.master;

import javax.swing.JButton;
import javax.swing.JLabel;

import manit.M;
import manit.Mframe;
import manit.rte.UserInfo;

/**
 * Entry screen of policy master maintenance: opens the industrial (monthly) or the ordinary
 * maintenance dialog. pass is the signed-in user the dialogs log their changes under.
 */
public class MaintainPolicy extends Mframe {

	/** The signed-in user, as the maintenance dialogs ask for it. */
	public static class Pass {
		/**
		 * The UserInfo instance is taken once, when the static pass is created. Every dialog
		 * opened from this frame shares it.
		 */
		UserInfo user = UserInfo.getInstance();

		public String getUserID() {
			return user.getUserID();
		}

		// The user's display name comes from the setting rte.userName, else the user ID.
		public String getUserName() {
			return System.getProperty("rte.userName", user.getUserID());
		}
	}

	static Pass pass = new Pass();

	JButton btInd, btOrd, btExit;

	void panel_0() {
		JLabel lb = new JLabel(M.stou("Policy Master Maintenance"));
		lb.setBounds(20, 10, 300, 30);
		addcom(lb, 0);
		btInd = new JButton("Industrial (I)");
		btInd.setBounds(20, 50, 150, 35);
		addcom(btInd, 0);
		btOrd = new JButton("Ordinary (O)");
		btOrd.setBounds(180, 50, 150, 35);
		addcom(btOrd, 0);
		btExit = new JButton("Exit");
		btExit.setBounds(340, 50, 90, 35);
		addcom(btExit, 0);
		setBounds(100, 100, 470, 150);
	}

	public MaintainPolicy() {
		super("MaintainPolicy");
		panel_0();
		setVisible(true);
	}

	/**
	 * Any source other than the two dialog buttons closes the frame. A new button must be tested
	 * before the final else.
	 */
	public void doButton(Object o) {
		if (o == btInd)
			new MaintainMasterIND(this);
		else if (o == btOrd)
			new MaintainMasterORD(this, "O");
		else
			dispose();
	}

	public static void main(String[] args) {
		new MaintainPolicy();
	}
}
