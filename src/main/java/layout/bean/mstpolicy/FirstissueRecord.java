/*
 * Both directions delegate to BeanRecord: the firstissue@mstpolicy name goes with outgoing beans,
 * and the FirstissueBean class literal decides the incoming cast.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FirstissueBean and a Record of firstissue@mstpolicy.
public class FirstissueRecord {
	public static Record getRecord(FirstissueBean bean) {
		return BeanRecord.toRecord(bean, "firstissue@mstpolicy");
	}

	public static FirstissueBean getFirstissueBean(Record record) {
		return (FirstissueBean) BeanRecord.toBean(record, FirstissueBean.class);
	}
}
