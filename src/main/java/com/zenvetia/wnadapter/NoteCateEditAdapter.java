/*
 * Drives an editable category list in which the last row is an add row and every other row holds a
 * category name. A name row can be renamed by tapping its text area or deleted with its button,
 * while the last row's text area and button both open a dialog that inserts a new category. Each
 * change edits the caller's name list in place and records the affected names in public fields or
 * behind getInsertCateName. It then sends an empty message whose what is add_category,
 * modify_category or del_category to the supplied handler, so the handler can read those fields.
 * Before a new or renamed name is accepted, it is checked against the current names and the
 * reserved built-in category names.
 */
package com.zenvetia.wnadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetia.wnutility.Global;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class NoteCateEditAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater = null;
	private Context m_context = null;
	private ArrayList<String> m_CateName = null;
	/**
	 * May be null, in which case changes only touch the name list and the view.
	 */
	private Handler m_CateChangeHandler = null;

	/**
	 * delCateName, modifyCateName and modifyCateNewName are set just before the matching message
	 * is sent and keep their last values afterwards.
	 */
	public String delCateName = null;
	public String modifyCateName = null;
	public String modifyCateNewName = null;
	/**
	 * Holds the name most recently added through the add dialog, read through getInsertCateName.
	 */
	private String m_InsertCateName = null; 
	
	private String[] m_AllStrs = null;
	private String[] m_UncatagorizedStrs = null;

	public NoteCateEditAdapter(Context context, ArrayList<String> CateName, Handler CateChangeHandler) {
		m_context = context;

		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_CateName = CateName;
		m_CateChangeHandler = CateChangeHandler;

		m_context.getResources();

		// Localized names of the built-in "All" and "Unfiled" categories
		m_AllStrs = new String[] {"全部", "全部","All","Alle","全部"};
		m_UncatagorizedStrs = new String[] {"未分类", "未分類","Unfiled","eingeordnet","未分類"};

	}
	
	public String getInsertCateName() {
		return m_InsertCateName;
	}

	@Override
	public int getCount() {
		return m_CateName != null ? m_CateName.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = layoutInflater.inflate(R.layout.cate_item_b, null);
			viewHolder.et_cate_name = (TextView) convertView.findViewById(R.id.r_et_cate_name);
			viewHolder.btn_run = (ImageView) convertView.findViewById(R.id.r_btn_run);
			viewHolder.ll_item_edit = (LinearLayout) convertView.findViewById(R.id.ll_item_edit);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (viewHolder != null) {
			if (viewHolder.et_cate_name != null) {
				final int iPos = position;
				viewHolder.et_cate_name.setText(m_CateName.get(position));
				if (viewHolder.ll_item_edit != null) {
					viewHolder.ll_item_edit.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							// The last entry is the add row, so tapping its text area opens the
							// add dialog instead of the rename dialog.
							if (iPos == m_CateName.size() - 1) {
								showAddCateAlertDialog();
							} else {
								showModifyCateAlertDialog(iPos);
							}
						}
					});
				}
			}
			
			// The position is captured anew on each binding, so when a recycled row is rebound its
			// new listeners replace the old ones and act on the new position.
			final int iPos = position;
			if (viewHolder.btn_run != null) {
				if (iPos == m_CateName.size() - 1) {
					viewHolder.btn_run.setImageResource(R.drawable.editor_add);
					viewHolder.btn_run.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showAddCateAlertDialog();
						}
					});
				} else {
					viewHolder.btn_run.setImageResource(R.drawable.editor_button_delete);
					viewHolder.btn_run.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showDelCateAlertDialog(iPos);
						}
					});
				}
			}

			convertView.setTag(viewHolder);
		}

		return convertView;
	}

	private void showDelCateAlertDialog(final int iPos) {
		AlertDialog.Builder delAlertDialog = new AlertDialog.Builder(m_context);
		delAlertDialog.setTitle("WorldNote");
		delAlertDialog.setMessage(m_context.getString(R.string.edit_category_del_cate_query));
		delAlertDialog.setNegativeButton(m_context.getString(R.string.general_cancel), null);
		delAlertDialog.setPositiveButton(m_context.getString(R.string.general_ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The name is read before removal so the handler can learn which category
						// went away; iPos is the position captured when the row was last bound.
						delCateName = m_CateName.get(iPos);
						m_CateName.remove(iPos);
						if (m_CateChangeHandler != null) {
							Message aMsg = new Message();
							aMsg.what = R.id.del_category;
							m_CateChangeHandler.sendMessage(aMsg);
						}
						
						// Refreshes the list so the rows below shift up past the removed entry.
						updateListView();
					}
				}
				);
				
		delAlertDialog.show();
	}

	private void showModifyCateAlertDialog(final int iPos) {
		AlertDialog.Builder delAlertDialog = new AlertDialog.Builder(m_context);
		delAlertDialog.setTitle(m_context.getString(R.string.note_setting_cate_name));
		final EditText editText = new EditText(m_context);
		editText.setSingleLine();
		// The field starts with the current name, so confirming unchanged text takes the iIndex
		// equals iPos path and only closes the dialog.
		editText.setText(m_CateName.get(iPos));
		delAlertDialog.setView(editText);
		
		delAlertDialog.setPositiveButton(m_context.getString(R.string.general_cancel), null);
		delAlertDialog.setNegativeButton(m_context.getString(R.string.general_ok), null);
		final AlertDialog dialog = delAlertDialog.create();
		// When the field gains focus, the dialog window is asked to keep the soft keyboard shown.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});

		// getButton returns the button only after show, and replacing its click listener this way
		// stops the dialog from closing on its own, so invalid input leaves it open with a toast.
		dialog.show();
		// The negative button carries the OK label in this dialog
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						editText.getText();
						if (editText == null) {
							Toast.makeText(m_context,
									m_context.getString(R.string.edit_category_cate_empty),
									Toast.LENGTH_SHORT).show();
						} else {
							String aInput = editText.getText().toString();
							// Text made only of spaces has a nonzero length and passes this check.
							if (aInput.length() == 0) {
								Toast.makeText(m_context,
										m_context.getString(R.string.edit_category_cate_empty),
										Toast.LENGTH_SHORT).show();

							} else {
								// Only a match among the existing names sets iIndex; a match on a
								// reserved name leaves it at -1.
								int iIndex = -1;
								int iCount = m_CateName.size();
								boolean bIsSame = false;
								for (int i = 0; i < iCount; i++) {
									if (m_CateName.get(i).equals(aInput)) {
										iIndex = i;
										bIsSame = true;
										break;
									}
								}

								// Reject the reserved category names as well
								if(!bIsSame) {
									for(int i = 0; i < m_AllStrs.length; i++) {
										if(m_AllStrs[i].equals(aInput)) {
											bIsSame = true;
											break;	
										} 
									}	
									
									if(!bIsSame) {
										for(int i = 0; i < m_AllStrs.length; i++) {
											if(m_UncatagorizedStrs[i].equals(aInput)) {
												bIsSame = true;
												break;	
											} 
										}
									}	
								} 
								
								// With names [A, B, C, add] and row 1 under edit, input B gives
								// iIndex 1 and just closes, input C gives iIndex 2 and a toast,
								// and a reserved name gives iIndex -1 and also a toast.
								if (bIsSame) {
									if (iIndex != iPos) {
										Toast.makeText(m_context,
												m_context.getString(R.string.edit_category_exist_category),
												Toast.LENGTH_SHORT).show();
									} else {
										dialog.dismiss();
									}
								} else {
									modifyCateName = m_CateName.get(iPos);
									// If the renamed category is the global selection, the
									// selection follows it to the new name.
									if(Global.SelectedCate != null && Global.SelectedCate.equals(modifyCateName)) {
										Global.SelectedCate = aInput;
									}
									
									m_CateName.set(iPos, aInput);
									modifyCateNewName = aInput;
									updateListView();

									if (m_CateChangeHandler != null) {
										Message aMsg = new Message();
										aMsg.what = R.id.modify_category;
										m_CateChangeHandler.sendMessage(aMsg);
									}
									
									updateListView();
									dialog.dismiss();
								}
							}
						}
					}
				});
	}

	private void showAddCateAlertDialog() {
		AlertDialog.Builder delAlertDialog = new AlertDialog.Builder(m_context);
		String sAddCateStr = m_context.getString(R.string.edit_category_add_cate);
		delAlertDialog.setTitle(sAddCateStr);
		final EditText editText = new EditText(m_context);
		editText.setSingleLine();
		editText.setHint(sAddCateStr);
		delAlertDialog.setView(editText);
		
		delAlertDialog.setNegativeButton(m_context.getString(R.string.general_cancel), null);
		delAlertDialog.setPositiveButton(m_context.getString(R.string.general_ok), null);
		final AlertDialog dialog = delAlertDialog.create();
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});

		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						editText.getText();
						if (editText == null) {
							Toast.makeText(m_context,
									m_context.getString(R.string.edit_category_cate_empty),
									Toast.LENGTH_SHORT).show();
						} else {
							String aInput = editText.getText().toString();
							if (aInput.length() == 0) {
								Toast.makeText(m_context,
										m_context.getString(R.string.edit_category_cate_empty),
										Toast.LENGTH_SHORT).show();

							} else {
								// The loop also covers the add row's own label, so that text is
								// rejected as an existing category.
								int iCount = m_CateName.size();
								boolean bIsSame = false;
								for (int i = 0; i < iCount; i++) {
									if (m_CateName.get(i).equals(aInput)) {
										bIsSame = true;
										break;
									}
								}

								// Reject the reserved category names as well
								if(!bIsSame) {
									for(int i = 0; i < m_AllStrs.length; i++) {
										if(m_AllStrs[i].equals(aInput)) {
											bIsSame = true;
											break;	
										} 
									}	
									
									if(!bIsSame) {
										for(int i = 0; i < m_AllStrs.length; i++) {
											if(m_UncatagorizedStrs[i].equals(aInput)) {
												bIsSame = true;
												break;	
											} 
										}
									}	
								} 

								if (bIsSame) {
									Toast.makeText(m_context,
											m_context.getString(R.string.edit_category_exist_category),
											Toast.LENGTH_SHORT).show();
								} else {
									// Inserting before the last index keeps the add row at the
									// end; [A, B, add] becomes [A, B, N, add].
									m_CateName.add(m_CateName.size()-1, aInput);
									m_InsertCateName = aInput;

									// The handler gets the message after the list already holds
									// the new name and m_InsertCateName is set.
									if (m_CateChangeHandler != null) {
										Message aMsg = new Message();
										aMsg.what = R.id.add_category;
										m_CateChangeHandler.sendMessage(aMsg);
									}
									
									updateListView();
									dialog.dismiss();
								}
							}
						}
					}
				});
	}
	
	/**
	 * notifyDataSetChanged makes the list rebind visible rows, which also rebinds their listeners
	 * to the new positions.
	 */
	private void updateListView() {
		notifyDataSetChanged();
	}

	private class ViewHolder {
		TextView et_cate_name;
		ImageView btn_run;
		LinearLayout ll_item_edit = null;
	}
}
