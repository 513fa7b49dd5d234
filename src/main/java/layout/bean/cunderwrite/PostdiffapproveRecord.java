/*
 * Passes a PostdiffapproveBean, together with the layout name postdiffapprove@cunderwrite, to
 * BeanRecord.toRecord. It also casts BeanRecord.toBean's result back to that bean for a given
 * Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostdiffapproveBean and a Record of postdiffapprove@cunderwrite.
public class PostdiffapproveRecord {
	public static Record getRecord(PostdiffapproveBean bean) {
		return BeanRecord.toRecord(bean, "postdiffapprove@cunderwrite");
	}

	public static PostdiffapproveBean getPostdiffapproveBean(Record record) {
		return (PostdiffapproveBean) BeanRecord.toBean(record, PostdiffapproveBean.class);
	}
}
