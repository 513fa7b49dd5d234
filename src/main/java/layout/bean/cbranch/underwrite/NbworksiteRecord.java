/*
 * Converts an NbworksiteBean to a Record of layout nbworksite@cbranch through BeanRecord.toRecord,
 * and casts BeanRecord.toBean's result back to NbworksiteBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbworksiteBean and a Record of nbworksite@cbranch.
public class NbworksiteRecord {
	public static Record getRecord(NbworksiteBean bean) {
		return BeanRecord.toRecord(bean, "nbworksite@cbranch");
	}

	public static NbworksiteBean getNbworksiteBean(Record record) {
		return (NbworksiteBean) BeanRecord.toBean(record, NbworksiteBean.class);
	}
}
