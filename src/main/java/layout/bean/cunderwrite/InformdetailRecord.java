/*
 * Two static helpers hand conversion to BeanRecord. getRecord supplies the layout name
 * informdetail@cunderwrite, and getInformdetailBean casts toBean's result back to
 * InformdetailBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InformdetailBean and a Record of informdetail@cunderwrite.
public class InformdetailRecord {
	public static Record getRecord(InformdetailBean bean) {
		return BeanRecord.toRecord(bean, "informdetail@cunderwrite");
	}

	public static InformdetailBean getInformdetailBean(Record record) {
		return (InformdetailBean) BeanRecord.toBean(record, InformdetailBean.class);
	}
}
