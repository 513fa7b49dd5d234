/*
 * Passes an OthererrorBean to BeanRecord with the layout name "othererror@mstlogfile" to get a
 * Record. For the reverse direction it casts BeanRecord's result back to OthererrorBean.
 */
package layout.bean.mstlogfile;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OthererrorBean and a Record of othererror@mstlogfile.
public class OthererrorRecord {
	public static Record getRecord(OthererrorBean bean) {
		return BeanRecord.toRecord(bean, "othererror@mstlogfile");
	}

	public static OthererrorBean getOthererrorBean(Record record) {
		return (OthererrorBean) BeanRecord.toBean(record, OthererrorBean.class);
	}
}
