/*
 * Shows a note's pages as a draggable thumbnail grid and runs page-level operations (reorder,
 * delete, copy, move, export) on the pages the user checks. The page list is loaded from
 * WNFileBase into m_DragItemInfos, which DragGridAdapter renders. An Edit button switches the grid
 * into check mode and shows an animated bottom toolbar; Finish or Back leaves that mode and writes
 * the new page order back through WNFileManager. Copy and move open ViewCopyMovePages, export
 * opens a popup, and delete runs a CopyDelAddPagesTask whose progress and completion come back
 * through a Handler. Selected page ids reach the other screens through Global.selectedPageID, and
 * Global flags tell this screen when to reload.
 */
package com.zenvetia.wnedit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dropbox.client2.android.AndroidAuthSession;
import com.zenvetia.dragpage.DragGridAdapter;
import com.zenvetia.dragpage.DragGridView;
import com.zenvetia.dragpage.DragItemInfo;
import com.zenvetia.ppcloud.dropbox.UploadDlg;
import com.zenvetia.wnbaseobject.WNNote;
import com.zenvetia.wnexport.DropboxQueryDlg;
import com.zenvetia.wnfilesystem.CopyDelAddPagesTask;
import com.zenvetia.wnfilesystem.WNFileBase;
import com.zenvetia.wnfilesystem.WNFileManager;
import com.zenvetia.wnmenu.ExportQueryPopupWindow;
import com.zenvetia.wnmenu.ExportTypeQueryPopupWindow;
import com.zenvetia.wnutility.Err;
import com.zenvetia.wnutility.Global;
import com.zenvetia.wnutility.PPUtility;
import com.zenvetia.wnview.PreviewPage;
import com.zenvetia.wnview.ViewCopyMovePages;
import com.zenvetia.wnview.ViewPage;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

/**
 * Owns the grid, its adapter and the toolbar state; every mutable field is touched only from UI
 * callbacks and the two Handlers created in init.
 */
public class EditContents extends Activity {
	/** 
	 * The mode of Edit Contents Action. 
	 */  
	private enum Action	{
		MOVE,
		EXPORT,
		COPY,
		DEL,
		VIEW,		
		/**
		 * Has no case in runAction, so it dispatches nothing; it is the reset value that onResume
		 * and goPreviewPage restore.
		 */
		NONE		
	}
	/**
	 * Page ids in the note's stored order, rebuilt together with m_DragItemInfos on every reload.
	 */
	private ArrayList<String> m_PageIDList = null;
	/**
	 * One entry per page carrying its id, checked state and bookmark flag; this same list object
	 * is given to DragGridAdapter in init, so reloads clear and refill it rather than replace it.
	 */
	private ArrayList<DragItemInfo> m_DragItemInfos = null;
	private WNNote m_Note = null;
	private DragGridView m_gridview = null;
	private DragGridAdapter m_DragGridAdapter = null;
	private String m_NoteID = null;
	/**
	 * Number of thumbnails per row used to compute m_ItemWidth; 3 by default and 4 on screens of
	 * at least 7 inches.
	 */
	private int m_RowCount = 3;
	private int m_ItemWidth = 300;
	private int m_ItemHeight = 300;
	private Animation m_BottomShowAction = null;
	private Animation m_BottomHiddenAction = null;
	private LinearLayout m_bottom_layout = null;
	private boolean m_CanEdit = false;
	private boolean m_isDelPage = false;
	
	private Button m_btn_page_finish = null;
	private Button m_btn_page_edit = null;
	private ImageView m_ib_check_all = null;
	private ImageView mib_export = null;

	private boolean m_isCheckAll = false;
	/**
	 * Starts true so that the first setEnabledAllToolBtn(false, false) call in initToolEvent
	 * differs from it and actually disables the toolbar.
	 */
	private boolean m_isEnabledBtn = true; 
	private boolean m_isDelSelectedPage = false;	
	private Dialog m_LoadDialog = null;
	/**
	 * Kind of page task last started; the finish Handler switches on it, so it must be set before
	 * the task runs.
	 */
	private CopyDelAddPagesTask.PageAction m_PageActionType = CopyDelAddPagesTask.PageAction.NONE;
	private String m_CurrentPageID = null;
	private Handler m_CopyDelAddPageFinishHandler = null;
	private Handler m_PreviewHandler = null;	
	private Action m_CurrentAction = Action.NONE;
	private ExportQueryPopupWindow mExportQueryPopupWindow = null;
	private ExportTypeQueryPopupWindow mExportFileQueryPopupWindow;
	

	/**
	 * Every change to the check-all flag goes through here so the check-all icon always matches
	 * it.
	 */
	private void setisCheckAll(boolean isCheckAll) {
		m_isCheckAll = isCheckAll;
		setCheckallImage();
	}

	private boolean getisCheckAll() {
		return	m_isCheckAll;
	}
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contents_main);
		if(!init()) {
			finish();
		}
	}

	/**
	 * Persists only when the adapter marks the order as changed: pageIdentifiers is rebuilt from
	 * the current grid order, then the whole note is written. The flag is cleared before the
	 * write, so the write is not retried on the next call.
	 */
	private void save() {
		if(m_DragGridAdapter.isNeedSave) {
			m_Note.pageIdentifiers.clear();
			m_DragGridAdapter.isNeedSave = false;
			int iCount = m_DragItemInfos.size();
			for(int i = 0; i < iCount; i++) {
				m_Note.pageIdentifiers.add(m_DragItemInfos.get(i).PageID);
			}
			WNFileManager.setNote(m_Note);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// In edit mode Back behaves like Finish (hide toolbar, clear checks, save) and is
			// consumed, so the activity stays open.
			if(m_CanEdit) {
				m_ib_check_all.setVisibility(View.GONE);
				m_btn_page_finish.setVisibility(View.GONE);
				m_btn_page_edit.setVisibility(View.VISIBLE);
				m_bottom_layout.startAnimation(m_BottomHiddenAction);
				m_bottom_layout.setVisibility(View.GONE);
				m_gridview.setCanEdit(false);
				m_CanEdit = false;
				m_DragGridAdapter.setCheckAll(false);
				m_DragGridAdapter.showPreviewIcon(false);
				setisCheckAll(false);
				save();
				return true;
			} else {
				// Outside edit mode Back returns to ViewPage at the page that was current when
				// this screen opened. For example, pages [a, b, c] with CurrentPageID "c" give
				// goIndex 2; an unknown or missing id leaves 0.
				Global.PrevViewMode = Global.ViewMode.CONTENTS;
				int goIndex = 0;
				if (getIntent() != null) {
					Bundle bundle = this.getIntent().getExtras();
					if (bundle != null) {
						m_CurrentPageID = bundle.getString("CurrentPageID");						
						int iCount = m_Note.pageIdentifiers
								.size();
						for (int s = 0; s < iCount; s++) {
							if (m_Note.pageIdentifiers.get(
									s).equals(m_CurrentPageID)) {
								goIndex = s;
								break;
							}
						}
					}
				}
					
				goViewPage(goIndex);
				System.gc();
			}
		}
		return super.onKeyDown(keyCode, event);
	}	
	
	/**
	 * Opens ViewPage at goIndex and closes this activity. The index extra is added only when it is
	 * nonzero, so index 0 is signalled by its absence. The slide transition is applied after
	 * finish.
	 */
	private void goViewPage(int goIndex) {
		if (m_DragGridAdapter != null) {
			m_DragGridAdapter.gc();
		}

		Intent intent = new Intent();
		intent.setClass(EditContents.this, ViewPage.class);
		if (goIndex != 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("goIndex", goIndex);
			intent.putExtras(bundle);
		}
		EditContents.this.startActivity(intent);
		this.finish();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}

	/**
	 * goIndex is a grid position, used to find the page id whose image path is handed to
	 * PreviewPage.
	 */
	private void goPreviewPage(int goIndex) {
				Intent intent = new Intent();
				intent.setClass(EditContents.this, PreviewPage.class);
				Bundle bundle = new Bundle();
				String aPath = WNFileManager.getPageImagePath(m_NoteID, m_DragItemInfos.get(goIndex).PageID);			
				
				bundle.putString("path", aPath);
				intent.putExtras(bundle);
				startActivity(intent);
				
				m_CurrentAction = Action.NONE;
		
	}
	
	/**
	 * The adapter receives this Handler in init and posts a message whose what is the grid
	 * position to preview.
	 */
	private void setPrevewHandler() {
		m_PreviewHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
			if (msg != null) {
					goPreviewPage(msg.what);				
				}
		}
		};
	}
	
	/**
	 * Setup order matters here. The export-type popup must exist before ExportQueryPopupWindow is
	 * built with it. The Handlers must exist before the adapter receives m_PreviewHandler.
	 * m_DragItemInfos must exist before initToolEvent counts selected items. Returns false only
	 * when the note cannot be loaded, and onCreate then finishes.
	 */
	private boolean init() {
		this.initExportFileQueryPopupWindow();
		m_DragItemInfos = new ArrayList<DragItemInfo>();
		setPrevewHandler();
		setCopyDelAddPageFinishHandler();	
		m_bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
		
		// Show slides the toolbar up from one full own-height below its place to its place; hide
		// slides it back down. Both last 500 ms.
		m_BottomShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		m_BottomShowAction.setDuration(500);

		m_BottomHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		m_BottomHiddenAction.setDuration(500);
		initToolEvent();	
		initPageItemVar();
		m_PageIDList = new ArrayList<String>();		
		if (createDragItemInfos() != Err.Wnxf.SUCCESS) {
			return false;
		}
		
		m_gridview = (DragGridView) findViewById(R.id.gridview);
		// Uses the same 7-inch threshold as initPageItemVar, so the column count matches
		// m_RowCount used for item width.
		if(Global.ScreenInches >= 7) {
			m_gridview.setNumColumns(4);
		}
		m_DragGridAdapter = new DragGridAdapter(this, m_gridview,
				m_NoteID, m_DragItemInfos, m_ItemWidth, m_ItemHeight, m_Note.style,m_PreviewHandler);
		m_gridview.setAdapter(m_DragGridAdapter);

		m_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				// In edit mode a tap toggles the page's checked state instead of opening it. The
				// fourth child of the cell is used as the check mark. The toolbar is then
				// re-evaluated: enabling counts checks for check-all, and disabling keeps the
				// buttons on while any page is still checked.
				if(m_CanEdit) {
					FrameLayout fl = (FrameLayout) v;
					ImageView ivCheck = (ImageView)fl.getChildAt(3);
					
					if(ivCheck != null) {
						boolean isChecked = m_DragGridAdapter.getChecked(position);
						if(!isChecked) {
							isChecked = true;
						} else {
							isChecked = false;
						}
						
						m_DragGridAdapter.setChecked(position, isChecked);
						
						if(isChecked) {
							setEnabledAllToolBtn(true, false);
							ivCheck.setVisibility(View.VISIBLE);
						} else {
							setEnabledAllToolBtn(false, false);
							ivCheck.setVisibility(View.GONE);
						}
					}
				} else {												
						// Outside edit mode a tap opens that page in ViewPage, so the grid
						// position is used as the page index.
						goViewPage(position);																		
				}
			}
		});
		
		 Global.PrevViewMode = Global.ViewMode.CONTENTS;
		 
		 return true;
	}
  
	
	/**
	 * Wires one toolbar slot. A click on the icon runs the action. A touch on the surrounding
	 * layout shows the icon pressed on ACTION_DOWN and runs the action on ACTION_UP. If the icon
	 * is not found, the layout gets no listener either.
	 */
	private void setToolLinearLayoutOnTouch(int llID, int ivID, final Action action) {
		final ImageView aImageView = (ImageView) findViewById(ivID); 
		if(aImageView != null) {
			aImageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						runAction(action);
					}
				});
			
			LinearLayout aLinearLayout = (LinearLayout) findViewById(llID);
			if(aLinearLayout != null) {
				aLinearLayout.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View arg0, MotionEvent arg1) {
							if(arg1.getAction() == MotionEvent.ACTION_DOWN) {
								aImageView.setPressed(true);
							} else if(arg1.getAction() == MotionEvent.ACTION_UP){
								aImageView.setPressed(false);
								runAction(action);
							}
					
							// Returning false leaves the touch unconsumed, so the layout's default
							// handling still runs.
							return false;
						}
					});
			}	
		} 
	}
	
	/**
	 * Disables the toolbar first, then binds check-all, Edit and Finish, and finally the four
	 * action slots.
	 */
	private void initToolEvent() {
		setEnabledAllToolBtn(false, false);
		
		m_ib_check_all = (ImageView) findViewById(R.id.ib_check_all);
		m_btn_page_finish = (Button) findViewById(R.id.btn_page_finish);
		m_btn_page_edit = (Button) findViewById(R.id.btn_page_edit);
		
		if(m_btn_page_edit != null && m_btn_page_finish != null && m_ib_check_all != null) {
			if(m_ib_check_all != null) {
				m_ib_check_all.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Toggling check-all drives both the toolbar (with bFromCheckAll true, so
						// no recount blocks disabling) and every item's checked state in the
						// adapter.
						setisCheckAll(!getisCheckAll());
						setEnabledAllToolBtn(getisCheckAll(),true);
						m_DragGridAdapter.setCheckAll(getisCheckAll());

					}
				});
			}
			
			m_btn_page_edit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Entering edit mode also starts with the toolbar disabled, since no page is
					// checked yet.
					m_btn_page_edit.setVisibility(View.GONE);
					m_btn_page_finish.setVisibility(View.VISIBLE);
					m_ib_check_all.setVisibility(View.VISIBLE);
					m_bottom_layout.startAnimation(m_BottomShowAction);
					m_bottom_layout.setVisibility(View.VISIBLE);
					m_gridview.setCanEdit(true);
					m_CanEdit = true;
					m_DragGridAdapter.showPreviewIcon(true);
					setEnabledAllToolBtn(false, false);
				}
			});
			
			m_btn_page_finish.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					m_ib_check_all.setVisibility(View.GONE);
					m_btn_page_finish.setVisibility(View.GONE);
					m_btn_page_edit.setVisibility(View.VISIBLE);
					m_bottom_layout.startAnimation(m_BottomHiddenAction);
					m_bottom_layout.setVisibility(View.GONE);
					m_gridview.setCanEdit(false);
					m_CanEdit = false;
					m_DragGridAdapter.setCheckAll(false);
					m_DragGridAdapter.showPreviewIcon(false);

					// Leaving edit mode saves the order only when the adapter reports a change.
					save();
				}
			});
		}
	
		setToolLinearLayoutOnTouch(R.id.ll_del_page, R.id.ib_del_page,
				Action.DEL);
		setToolLinearLayoutOnTouch(R.id.ll_move, R.id.ib_move,
				Action.MOVE);
		setToolLinearLayoutOnTouch(R.id.ll_copy, R.id.ib_copy,
				Action.COPY);
		mib_export = (ImageView) findViewById(R.id.ib_export);
		setToolLinearLayoutOnTouch(R.id.ll_export, R.id.ib_export,Action.EXPORT);	
		
		
	}

	/**
	 * The layout is enabled or disabled only when the matching icon was found.
	 */
	private void setEnabledToolBtn(int llID, int ivID, boolean isEnabled) {
		ImageView aImageView = (ImageView) findViewById(ivID); 
		if(aImageView != null) {
			aImageView.setEnabled(isEnabled);
			LinearLayout aLinearLayout = (LinearLayout) findViewById(llID);
			if(aLinearLayout != null) {
				aLinearLayout.setEnabled(isEnabled);
			}
		}
	}
	
	private void setCheckallImage() {
		if(m_ib_check_all != null) {
			if(getisCheckAll()) {
				m_ib_check_all.setImageResource(R.drawable.checkall);
			} else {
				m_ib_check_all.setImageResource(R.drawable.uncheckall);
			}
		}
	}
	
	/**
	 * When the requested state equals the current one, the only work is an enable request: if
	 * every page is checked, the check-all icon turns on. With pages a, b and c all checked,
	 * iCheckCount 3 equals iCount 3. An empty list also gives 0 == 0. A change of state always
	 * clears check-all when disabling. A disable that does not come from check-all is dropped
	 * while any page stays checked. Only then does the state change, and the four tool slots are
	 * updated.
	 */
	private void setEnabledAllToolBtn(boolean isEnabled, boolean bFromCheckAll) {
		if(m_isEnabledBtn == isEnabled) {
			if(isEnabled) {
				int iCount = m_DragItemInfos.size();
				int iCheckCount = 0;
				for(int i = 0; i < iCount; i++) {
					if(m_DragItemInfos.get(i).isSelected) {
						iCheckCount++;
					}
				}
				
				if(iCheckCount == iCount) {
					setisCheckAll(true);
				}
			}
		} else {
		 	//bFromCheckAll 是否从全选按钮使用
			if(!isEnabled) {
				setisCheckAll(false);
				
				if(!bFromCheckAll) {
					//如果不是从bFromCheckAll 過來的 , 代表从DragAdapter過來, 先要检查是否有Page被勾選
					int iCount = m_DragItemInfos.size();
					int iCheckCount = 0;
					for(int i = 0; i < iCount; i++) {
						if(m_DragItemInfos.get(i).isSelected) {
							iCheckCount++;
						}
					}
					
					if(iCheckCount > 0) {
						//如果有page,代表勾选未清除,return
						return;
					}
				}
			}
			
			 m_isEnabledBtn = isEnabled;
			 setEnabledToolBtn(R.id.ll_del_page, R.id.ib_del_page, isEnabled);
			 setEnabledToolBtn(R.id.ll_move, R.id.ib_move, isEnabled);
			 setEnabledToolBtn(R.id.ll_copy, R.id.ib_copy, isEnabled);
			 setEnabledToolBtn(R.id.ll_export, R.id.ib_export, isEnabled);	
		}
	}

	/**
	 * Fits m_RowCount thumbnails in the screen width with 10dp gaps between them, then derives
	 * height from width by a fixed factor. For example, width 1080 px with 10dp = 30 px and 3 rows
	 * gives (1080 - 60) / 3 = 340 wide and (int)(340 * 1.4754...) = 501 high.
	 */
	private void initPageItemVar() {
		if (Global.ScreenInches >= 7) {
			m_RowCount = 4;
		}
		
		int i10dpPixel = (int) PPUtility.coverDPtoPixel(this, 10);
		m_ItemWidth = (Global.DisplayMetricsWidth - (m_RowCount - 1) * i10dpPixel)
				/ m_RowCount;

		m_ItemHeight = (int) (m_ItemWidth * 1.475490196078431f);
	}

	/**
	 * Reloads the selected note from file into a new WNNote that replaces m_Note, then rebuilds
	 * both page lists from its pageIdentifiers. It returns ERROR without touching the lists when
	 * no note is selected, and the getNote result otherwise. If getNote fails, the lists are left
	 * empty.
	 */
	private Err.Wnxf createDragItemInfos() {
		Err.Wnxf aSuccess = Err.Wnxf.SUCCESS;
			if (Global.SelectNoteBase == null) {
				aSuccess = Err.Wnxf.ERROR;
			} else {
				m_NoteID = Global.SelectNoteBase.identifier;
				WNNote aNote = new WNNote();
				m_Note = null;
				m_Note = aNote;

				if (m_PageIDList.size()>0)
					m_PageIDList.clear();
				if (m_DragItemInfos.size()>0)
					m_DragItemInfos.clear();
				
				aSuccess = WNFileBase.getNote(Global.SelectNoteBase.identifier,aNote);

				if (aSuccess == Err.Wnxf.SUCCESS) {
					int iBookMarksCount = aNote.getBookmarkCount();
					int iPageCount = aNote.pageIdentifiers.size();
					for (int i = 0; i < iPageCount; i++) {
						String aPageID = aNote.pageIdentifiers
								.get(i);
						DragItemInfo aDragItemInfo = new DragItemInfo(
								aPageID);
						m_DragItemInfos.add(aDragItemInfo);
						m_PageIDList.add(aPageID);
					}
					// Each bookmark marks the first page whose id matches it. A bookmark whose
					// page is not in the list is skipped.
					if (iBookMarksCount > 0) {
						int iBookMarkCount = aNote.bookmarks.size();
						for (int i = 0; i < iBookMarkCount; i++) {
							String aPageID = aNote.bookmarks
									.get(i).pageIdentifier;
									
								for (int j = 0; j < iPageCount; j++) {
									if (aPageID
											.equals(aNote.pageIdentifiers
													.get(j))) {
										m_DragItemInfos.get(j).hasBookMark = true;
										break;
									}
								
							}
						}
					}
				}
			}
	 return aSuccess;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Another screen sets this flag when pages changed; the grid is reloaded, redrawn and the
		// toolbar re-evaluated once, and the flag is cleared first.
		if(Global.isNeedUpdateDragView) {
			Global.isNeedUpdateDragView = false;
			createDragItemInfos();
			m_DragGridAdapter.updateView();
			setEnabledAllToolBtn(false, false);
		}
		
		// A pending EXPORT means the user left during export, as for Dropbox sign-in. On return
		// the authentication is completed and the export popup is reopened. An
		// IllegalStateException from that step is ignored.
		if(m_CurrentAction == Action.EXPORT) {
			if (Global.PrevViewMode == Global.ViewMode.CONTENTS) {
				if(Global.dropbox != null) {
					AndroidAuthSession session = Global.dropbox.getSession();
					if (session.authenticationSuccessful()) {
						try {
						    // Mandatory call to complete the auth
						    session.finishAuthentication();
						    mExportQueryPopupWindow.showExportFileQueryPopupWindow(false);
						} catch (IllegalStateException e) {
						}
					}
			   }
			 }
		}
		if (UploadDlg.needCloseDlg)
			UploadDlg.closeDlg();
		
		// Resetting here means the Dropbox completion above runs only on the first resume after
		// export was chosen.
		m_CurrentAction = Action.NONE;		
	}
	
	/**
	 * Replaces any dialog already shown under the same tag and adds the transaction to the back
	 * stack before showing the new one.
	 */
	private void showDropboxQueryDialog() {
    	FragmentManager fm = getFragmentManager();
    	FragmentTransaction ft = fm.beginTransaction();
    	Fragment prev = fm.findFragmentByTag("DropboxQueryDialog");
    	if (prev != null) {
    		ft.remove(prev);
    	}
    	ft.addToBackStack(null);
    	
    	DropboxQueryDlg pDialog = DropboxQueryDlg.newInstance(m_Note.name, m_Note.identifier, Global.selectedPageID);
    	pDialog.show(ft, "DropboxQueryDialog");
	}
	
	/**
	 * The action is recorded before dispatch so onResume can tell that an export was in progress.
	 */
	private void runAction(Action action) {
		m_CurrentAction = action;
		switch(action) {
			case DEL:
				showDelPageAlertDialog();
				break;
			case VIEW:
				break;
			case COPY:
				runCopy();
				break;
			case MOVE:
				runMove();
				break;
			case EXPORT:
				showExportDialog();
				break;
		}
	}
	
	/**
	 * Publishes the checked ids through Global.selectedPageID and shows the export popup. The
	 * popup is created once and reused with fresh values. The offsets centre it horizontally on
	 * the export icon and lift it above the toolbar. A 400-wide, 300-high popup over a 100-wide
	 * icon with a 120 toolbar gives x = -150 and y = -420. With nothing checked, only a toast is
	 * shown.
	 */
	public void  showExportDialog(){
		  ArrayList<String> aSelectedPageID = getSelectedPageID();
			if(aSelectedPageID != null) {
				if(Global.selectedPageID.size() > 0) {
					Global.selectedPageID.clear();
				}
				
				int iCount = aSelectedPageID.size();
				for(int i = 0; i < iCount; i++) {
					Global.selectedPageID.add(aSelectedPageID.get(i));
				}
				
				if(mExportQueryPopupWindow == null){
					mExportQueryPopupWindow = new ExportQueryPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
													ViewGroup.LayoutParams.WRAP_CONTENT,
													mExportFileQueryPopupWindow,
													mib_export);
					mExportQueryPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
				}
				mExportQueryPopupWindow.setValue(m_Note.name, m_NoteID, Global.selectedPageID);				
				mExportQueryPopupWindow.setFocusable(true);
				mExportQueryPopupWindow.setOutsideTouchable(true);
				View view = mExportQueryPopupWindow.getContentView();  
				view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				int toolHeight = (int) getResources().getDimension(R.dimen.tool_height);					
				mExportQueryPopupWindow.showAsDropDown(mib_export, -(view.getMeasuredWidth() / 2) + (mib_export.getWidth()/2), -(view.getMeasuredHeight() + toolHeight));
			} else {
				Toast.makeText(this, getString(R.string.edit_contents_no_page_msg), Toast.LENGTH_SHORT).show();
			}
  }
	  
	  /**
	   * Created once; the export popup later receives this instance as its follow-up chooser.
	   */
	  private void initExportFileQueryPopupWindow(){
		  if(mExportFileQueryPopupWindow == null) {
			  mExportFileQueryPopupWindow = new ExportTypeQueryPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			  mExportFileQueryPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_down));
		  }
	  }
	  
	/**
	 * Like runCopy, but first clears the remembered selected page in the settings if it is among
	 * the moved pages, then opens ViewCopyMovePages in MOVE mode.
	 */
	private void runMove() {
		ArrayList<String> aSelectedPageID = getSelectedPageID();
		if(aSelectedPageID != null) {
			if(Global.selectedPageID.size() > 0) {
				Global.selectedPageID.clear();
			}
			
			int iCount = aSelectedPageID.size();
			for(int i = 0; i < iCount; i++) {
				Global.selectedPageID.add(aSelectedPageID.get(i));
			}
			
			clearSelectedPage(aSelectedPageID);
			
			Intent intent = new Intent();
			intent.setClass(EditContents.this,
					ViewCopyMovePages.class);
			Bundle bundle = new Bundle();
			bundle.putInt("pageaction", CopyDelAddPagesTask.PageAction.MOVE.getValue());
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Toast.makeText(this, getString(R.string.edit_contents_no_page_msg), Toast.LENGTH_SHORT).show();
		}
	}
	  
	/**
	 * Opens ViewCopyMovePages in COPY mode with the checked ids in Global.selectedPageID; the
	 * remembered selected page is left alone.
	 */
	private void runCopy(){
		ArrayList<String> aSelectedPageID = getSelectedPageID();
		if(aSelectedPageID != null) {
			if(Global.selectedPageID.size() > 0) {
				Global.selectedPageID.clear();
			}
			
			int iCount = aSelectedPageID.size();
			for(int i = 0; i < iCount; i++) {
				Global.selectedPageID.add(aSelectedPageID.get(i));
			}
			
			Intent intent = new Intent();
			intent.setClass(EditContents.this,
					ViewCopyMovePages.class);
			Bundle bundle = new Bundle();
			bundle.putInt("pageaction", CopyDelAddPagesTask.PageAction.COPY.getValue());
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Toast.makeText(this, getString(R.string.edit_contents_no_page_msg), Toast.LENGTH_SHORT).show();
		}
	}
	
	private void showDelPageAlertDialog() {
		// The selection is captured when the dialog opens, so the OK button deletes exactly those
		// pages.
		final  ArrayList<String>aSelectedPageID = getSelectedPageID();

		if (aSelectedPageID==null) {
			Toast.makeText(this, getString(R.string.edit_contents_no_page_msg), Toast.LENGTH_SHORT).show();
		} else{
			AlertDialog.Builder delPageAlertDialog = new AlertDialog.Builder(
					this);
			delPageAlertDialog.setTitle("WorldNote");
			delPageAlertDialog.setMessage(getString(R.string.view_page_del_page_query));
			delPageAlertDialog.setNegativeButton(
					getString(R.string.general_cancel), null);
			delPageAlertDialog.setPositiveButton(
					getString(R.string.general_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							delPage(aSelectedPageID);
						}
					});
			delPageAlertDialog.show();
		}
	}	
	
	/**
	 * Returns null instead of an empty list when nothing is checked; every caller tests for null
	 * to show the no-page toast.
	 */
	private ArrayList<String> getSelectedPageID() {
		ArrayList<String> aSelectedID = new ArrayList<String>();
		
		int iCount = m_DragItemInfos.size();
		for(int i = 0; i < iCount; i++) {
			DragItemInfo aDragItemInfo = m_DragItemInfos.get(i);
			if(aDragItemInfo.isSelected) {
				aSelectedID.add(aDragItemInfo.PageID);
			}
		}
		
		if(aSelectedID.size() <= 0) {
			aSelectedID = null;
		}
		
		return aSelectedID;
	}
	
	/**
	 * Clears the settings' remembered page and note when that page is in aSelectedID. Once
	 * m_isDelSelectedPage is true it stays true, so later calls do nothing. An empty remembered id
	 * sets it straight away; a null wnSetting leaves everything unchanged.
	 */
	private void clearSelectedPage(ArrayList<String> aSelectedID) {
		if (!m_isDelSelectedPage) {
			if(Global.wnSetting != null) {
				String aSelectPageID = Global.wnSetting.getSelectPageID();
				if(aSelectPageID.length() > 0) {
					for(String aCompID:aSelectedID) {
						if(aCompID.equals(aSelectPageID)) {
							Global.wnSetting.setSelectPageID("");
							Global.wnSetting.setSelectNoteID("");
							m_isDelSelectedPage = true;
							return;
						}
					}
				} else {
					m_isDelSelectedPage = true;
				}
			}
		} 
	}
	
	private void delPage(ArrayList<String> aSelectedID) {
		if(aSelectedID != null) {
			clearSelectedPage(aSelectedID);
			// The type must be set before the task starts because the finish Handler switches on
			// it.
			m_PageActionType = CopyDelAddPagesTask.PageAction.DEL;
			CopyDelAddPagesTask aCopyDelAddPagesTask = new CopyDelAddPagesTask(this,
					m_PageActionType, m_NoteID, aSelectedID, m_CopyDelAddPageFinishHandler);
			// The loading dialog is shown before the task starts so progress messages have a
			// dialog to update.
			showLoading(true);
			aCopyDelAddPagesTask.execute(null, null, null); 
		}
	}
	
	private void setCopyDelAddPageFinishHandler() {
		// Receives messages from CopyDelAddPagesTask. R.id.progress carries a "percentage" string
		// shown in the loading dialog during a delete. Any other message is treated as the end of
		// the task: a failure first shows a toast, then global flags mark the note view and page
		// count as changed, the grid is reloaded and the loading dialog closed.
		m_CopyDelAddPageFinishHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	if (msg.what == R.id.progress) {
	        		switch (m_PageActionType)  {
	        			case DEL :
	        				Bundle aBundle = msg.getData();
	    	        		if(aBundle != null) {	    	        			
	    	        			String sPercentage = aBundle.getString("percentage");
	    	                	if(m_LoadDialog != null) {
	    	                    	TextView tv_msg = (TextView) m_LoadDialog.findViewById(R.id.tv_msg);
	    	                    	if(tv_msg != null) {
	    	                    		if(tv_msg.getVisibility() != View.VISIBLE) {
	    	                    			tv_msg.setVisibility(View.VISIBLE);
	    	                    		}
	    	                    		tv_msg.setText(sPercentage);
	    	                    	}
	    	                 	}
	    	        		}
	    	        		
	    	        		break;
	        		}
	        	} else {
	        		if(msg.what == R.id.page_action_fail) {
	        			switch (m_PageActionType)  {
	        				case DEL :
		        				Toast.makeText(EditContents.this, 
		        						EditContents.this.getString(R.string.view_page_del_page_fail), Toast.LENGTH_SHORT).show();
	        				break;
	        			}
	        		}
	        	
	        		Global.isObligatoryUpdateNoteView = true;
					Global.isPageCountModify=true;
					createDragItemInfos();
					showLoading(false);
					m_DragGridAdapter.updateView();
					setEnabledAllToolBtn(false, false);
	        	}
					
	        	super.handleMessage(msg);
	        }
	    } ;
	}
	
	/**
	 * Showing always dismisses any earlier dialog before creating a fresh non-cancelable one;
	 * exceptions from dismiss are ignored in both branches.
	 */
	private void showLoading(boolean IsShow) {
		if(IsShow) {
    		if (m_LoadDialog != null) {
    			try {
    				if(m_LoadDialog != null) {
    					m_LoadDialog.dismiss();
    				}
    	    	} catch  (Exception e) {
    	    	}
    		}
    		m_LoadDialog = new Dialog(this, R.style.LodingDialog);     	
    		m_LoadDialog.setContentView(R.layout.load_dialog);
    		m_LoadDialog.show();
    		m_LoadDialog.setCancelable(false);
    	} else {
    		 if (m_LoadDialog != null) {
    			 try {
    				 if(m_LoadDialog != null)	m_LoadDialog.dismiss();
     	    	} catch  (Exception e) {
     	    	}
    	    }
		}
	}
}
