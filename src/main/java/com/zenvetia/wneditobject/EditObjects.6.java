package com.zenvetia.wneditobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import com.zenvetia.wnbaseobject.WNCell;
import com.zenvetia.wnbaseobject.WNColor;
import com.zenvetia.wnbaseobject.WNRecogResult.RecogLanguage;
import com.zenvetia.wnbaseobject.WNSectionObject;
import com.zenvetia.wnbaseobject.WNShapeObject;
import com.zenvetia.wnbaseobject.WNTableObject;
import com.zenvetia.wnrecognize.PPRecognition.DAType;
import com.zenvetia.wnutility.Err;
import com.zenvetia.worldnote.R;

import java.util.ArrayList;

public class EditObjects extends Activity {
    private enum SelectedMode { 
        STROKE, OBJECT, MIXED, HAND, WRITE, NONE
    };
    
    private enum Action {
        HAND_MODE, SELECTED, WRITE_MODE, DASH, SWITCH_RESULT, UNDO_STROKE, REDO_STROKE, DA, 
        ATTRIBUTE, DEL_OBJECT, CUT, COPY, PASTE, CANCEL_DA, CHANGE_LANGUAGE, NEXT_PAGE, 
        PREV_PAGE, ALIGN, MERGE, BEAUTIFUL, SAVE, EXIT, NONE
    };

    private enum PendMode { PEN, CLEAR, NONE };

    private ZoomableLayout mZoomableLayout = null;
    
    private enum Tool {
        SELECTED, PEN, DA, RECOGNIZE, ATTRIBUTE, ALIGN, NONE
    };

    private ProgressDialog mLoadingDialog = null;
    
    private LinearLayout mll_AttributeBars;

    private RelativeLayout mrl_hand_mode = null;

    private RelativeLayout mrl_hand_mode_focus = null;
    
    private View mObjectMenu = null;
    
    private BGInkView mBGInkView;
    
    private ArrayList<BaseObjectView> mAllObjects;
    private ArrayList<BaseObjectView> mSelectedObjects;

    private ColorBarView mColorBarView;
    
    private FontSizeBarView mTextFontSizeBarView;
    
    private StrokeSizeBarView mStrokeSizeBarView;
    
    private LinearLayout m_ll_unredo;
    
    private int[] mFontSizeList;
    
    private int[] mStrokeSizeList;
    
    // Focus Level
    private SelectedMode mPrevSelectMode;
    private SelectedMode mCurrentSelectMode;
    
    private PopupWindow mSelectedPW;
    private ImageView m_iv_SelectedMode;
    
    
    private PopupWindow mPenModePW;
    private ImageView m_iv_PenMode;
    private PendMode mPendMode;
    
    private PopupWindow mDAPW;
    private ImageView m_iv_DA;
    private DAType mDAType;
    
    private ObjectAttribute mCurrentObjectAttribute;
    
    private ImageView m_iv_dash;
    private boolean mIsDashMode;
    
    private RecogLanguage mRecogLanguage;
    private ArrayList<RecognizeTask> mRecognizeTaskList;
    private RecognizeTask mCurrentRecognizeTask;
    
    private WNColor[] mColorList;
    
    private boolean mIsWriteModeChange;
    
    private float mXScale; 
    private float mYScale;
    
    /**
     * Finishes the current recognition task, if any, and then starts the next queued one. Each
     * call handles one task, so the queue runs one task at a time in FIFO order. When the queue is
     * empty, the loading dialog closes and the object menu is shown again for any selection.
     */
    private void runReRecognize() {
        if (mCurrentRecognizeTask != null) {
            boolean isDrawUpdate = false;
            switch (mCurrentRecognizeTask.objectType) {
            case SHAPE:
                WNShapeObject aShapeObject = (WNShapeObject) mCurrentRecognizeTask.recogObject;
                if (aShapeObject.sectionObjects != null) {
                    for (WNSectionObject aSectionObject : aShapeObject.sectionObjects) {
                        // On SUCCESS every section leaves stroke-first display and gets a font
                        // size fitted to its box. NO_Recognize_Need_Update only forces a redraw
                        // and keeps the existing display properties.
                        if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
                            aSectionObject.displayProperty.showStrokeFirst = false;
                            // The raw rect is scaled into view units before fitting. For example,
                            // a raw box of 100 x 40 with scales of 1.5 and 2.0 is fitted as 150 x
                            // 80.
                            aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
                            isDrawUpdate = true;
                        } else if (mCurrentRecognizeTask.Success == Err.Recognition.NO_Recognize_Need_Update) {
                            isDrawUpdate = true;
                        }
                    }
                }
                break;
            case SECTION:
                WNSectionObject aSectionObject = (WNSectionObject) mCurrentRecognizeTask.recogObject;
                if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
                    aSectionObject.displayProperty.showStrokeFirst = false;
                    aSectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(aSectionObject.text, aSectionObject.rawRect.getWidth() * mXScale, aSectionObject.rawRect.getHeight() * mYScale);
                    isDrawUpdate = true;
                } else if (mCurrentRecognizeTask.Success == Err.Recognition.NO_Recognize_Need_Update) {
                    isDrawUpdate = true;
                }
                break;
            case TABLE:
                WNTableObject aTableObject = (WNTableObject) mCurrentRecognizeTask.recogObject;
                for (WNCell aCell : aTableObject.drawCells) {
                    for(WNSectionObject sectionObject : aCell.sectionObjects) {
                        if (mCurrentRecognizeTask.Success == Err.Recognition.SUCCESS) {
                            sectionObject.displayProperty.showStrokeFirst = false;
                            sectionObject.displayProperty.fontSize = EditObjectViewsLib.findFontSize(sectionObject.text, sectionObject.rawRect.getWidth() * mXScale, sectionObject.rawRect.getHeight() * mYScale);
                            isDrawUpdate = true;
                        } else if (mCurrentRecognizeTask.Success == Err.Recognition.NO_Recognize_Need_Update) {
                            isDrawUpdate = true;
                        }
                    }
                }
                break;
            default:
                break;
            }
            // The view is rebuilt and the layout invalidated only if some section changed or asked
            // for an update. A shape with no sections, or an unknown object type, redraws nothing.
            if (isDrawUpdate) {
                mCurrentRecognizeTask.mBaseObjectView.updateObjectView();
                mZoomableLayout.invalidate();
            }
        }

        // The next task is removed from the queue before it runs, so a later call never starts it
        // twice.
        if (mRecognizeTaskList.size() > 0) {
            mCurrentRecognizeTask = mRecognizeTaskList.get(0);
            mRecognizeTaskList.remove(0);
            mCurrentRecognizeTask.execute();
        } else {
            mCurrentRecognizeTask = null;
            mLoadingDialog.dismiss();
            if (mSelectedObjects.size() > 0) {
                setObjetMenuItem();
                setObjectMenuPos();
                // The menu's items and position are refreshed before it is made visible, so it
                // never appears with stale entries.
                if(mObjectMenu.getVisibility()!=View.VISIBLE)
                	mObjectMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles dash mode. Leaving dash mode hides the borders of unfocused objects; entering it
     * shows them with the edit flag set. Focused objects keep their borders either way.
     */
    private void setDash() {
        // With no objects nothing happens, and the mode flag is not toggled either.
        if (m_iv_dash != null && mAllObjects.size() > 0) {
            boolean isForEdit = false;
            int iVisibility;
            if (!mIsDashMode) {
                isForEdit = true;
            }
            if(mIsDashMode == true) {
                m_iv_dash.setImageResource(R.drawable.dash);
                iVisibility = View.GONE;
            } else {
                m_iv_dash.setImageResource(R.drawable.dash_cancel);
                iVisibility = View.VISIBLE;
            }
            for (BaseObjectView aObject : mAllObjects) {
                if (aObject.isFocus() == false) {
                    aObject.visibilityBorder(isForEdit, iVisibility);                        
                }
            }
            // The flag flips only after the borders are updated, because the branches above read
            // its old value.
            if (mIsDashMode) {
                mIsDashMode = false;
            } else {
                mIsDashMode = true;
            }
            mZoomableLayout.invalidate();
        }        
    }
    
    /**
     * Moves the color bar focus to the palette entry that matches the selection. Colors are
     * compared by their ARGB components, not by reference.
     */
    private void setColorBarValue () {
        if (mSelectedObjects.size() > 0) {
            WNColor color = null;
            if (mSelectedObjects.size() == 1) {
                BaseObjectView aBaseObjectView = mSelectedObjects.get(0);
                color = aBaseObjectView.getColor();
                if (color != null) {
                    int iColorIndex = 0;
                    // The loop does not stop at the first match, so the last matching palette
                    // entry wins. If nothing matches, the bar focus is left unchanged.
                    for(WNColor aColor : mColorList) {
                        if (aColor.alpha == color.alpha && aColor.red == color.red && aColor.green == color.green && aColor.blue == color.blue) {
                            mColorBarView.setFocusValue(iColorIndex);
                        }
                        iColorIndex++;
                    }
                } else {
                    mColorBarView.setFocusValue(0);
                }
            } else {
                color = mSelectedObjects.get(0).getColor();
                // Objects without a color are skipped. isSame is reset on every pass, so it ends
                // up describing only the last object that was compared.
                boolean isSame = false;
                for (BaseObjectView aObject : mSelectedObjects) {
                    isSame = false;
                    WNColor tempColor = aObject.getColor();
                    if (tempColor == null) continue;
                    if (tempColor.alpha == color.alpha && tempColor.red == color.red && tempColor.green == color.green && tempColor.blue == color.blue) {
                        isSame = true;
                    }
                    if (!isSame) break;
                }
                if (isSame) {
                    int iColorIndex = 0;
                    for(WNColor aColor : mColorList) {
                        if (aColor.alpha == color.alpha && aColor.red == color.red && aColor.green == color.green && aColor.blue == color.blue) {
                            mColorBarView.setFocusValue(iColorIndex);
                        }
                        iColorIndex++;
                    }
                } else {
                    mColorBarView.setFocusValue(0);
                }
            }
        }        
    }
    
    /**
     * Unlike the stroke bar, the font size bar takes the size value itself, not an index. A size
     * of 8, or a selection with mixed sizes, sets 8. A size that is not in mFontSizeList leaves
     * the focus unchanged.
     */
    private void setFontSizeBarValue () {
        if (mSelectedObjects.size() > 0) {
            int fontSize = 0;
            if (mSelectedObjects.size() == 1) {
                BaseObjectView aBaseObjectView = mSelectedObjects.get(0);
                fontSize = aBaseObjectView.getFontSize();
                if (fontSize != 8) {
                    for(int i=0; i<mFontSizeList.length; i++) {
                        if(mFontSizeList[i] == fontSize) {
                            mTextFontSizeBarView.setFocusValue(fontSize);
                            break;
                        }
                    }
                } else {
                    mTextFontSizeBarView.setFocusValue(8);
                }
            } else {
                fontSize = mSelectedObjects.get(0).getFontSize();
                boolean isSame = true;
                for (BaseObjectView aObject : mSelectedObjects) {
                    int tempFontSize = aObject.getFontSize();
                    if (tempFontSize != fontSize) {
                        isSame = false;
                        break;
                    }
                }
                if (isSame) {
                    for(int i=0; i<mFontSizeList.length; i++) {
                        if(mFontSizeList[i] == fontSize) {
                            mTextFontSizeBarView.setFocusValue(fontSize);
                            break;
                        }
                    }                    
                } else {
                    mTextFontSizeBarView.setFocusValue(8);
                }
            }
        }                
    }
    
    /**
     * The stroke size bar takes an index into mStrokeSizeList. A width of 1, or a selection with
     * mixed widths, selects index 0. A width that is not in the list leaves the focus unchanged.
     */
    private void setStrokeSizeBarValue() {
         if (mSelectedObjects.size() > 0) {
             int strokeSize = 0;
             if(mSelectedObjects.size() == 1) {
                 BaseObjectView aBaseObjectView = mSelectedObjects.get(0);
                 strokeSize = aBaseObjectView.getLineWidth();
                 if (strokeSize != 1) {
                     // iIndex always equals i here; it is the position that is passed to the bar.
                     int iIndex = 0;
                     for(int i=0; i<mStrokeSizeList.length; i++) {
                         if(mStrokeSizeList[i] == strokeSize) {
                             mStrokeSizeBarView.setFocusValue(iIndex);
                             break;
                         }
                         iIndex++;
                     }                     
                 } else {
                     mStrokeSizeBarView.setFocusValue(0);
                 }
             } else {
                 strokeSize = mSelectedObjects.get(0).getLineWidth();
                 boolean isSame = true;
                 for (BaseObjectView aObject : mSelectedObjects) {
                     int tempStrokeSize = aObject.getLineWidth();
                     if (tempStrokeSize != strokeSize) {
                         isSame = false;
                         break;
                     }
                 }
                 if (isSame) {
                     int iIndex = 0;
                     for(int i : mStrokeSizeList) {
                         if(i == strokeSize) {
                             mStrokeSizeBarView.setFocusValue(iIndex);
                             break;
                         }
                         iIndex++;
                     }                    
                 } else {
                     mStrokeSizeBarView.setFocusValue(0);
                 }

             }
         }        
    }

    /**
     * A bar's value is loaded from the selection only when that bar goes from hidden to visible,
     * so a bar that is already open keeps its current focus.
     */
    private void showObjectAttributeBar() {
        if(mll_AttributeBars.getVisibility() != View.VISIBLE) {
            mll_AttributeBars.setVisibility(View.VISIBLE);
        }       
        switch (mCurrentObjectAttribute) {
        case STROKE_SIZE:
            if (mStrokeSizeBarView.getVisibility() != View.VISIBLE) {
                setStrokeSizeBarValue();                
                mStrokeSizeBarView.setVisibility(View.VISIBLE);                
            }
            break;
        case COLOR:
            if (mColorBarView.getVisibility() != View.VISIBLE) {
                setColorBarValue();
                mColorBarView.setVisibility(View.VISIBLE);                
            }
            break;
        case FONT_SIZE:
            if (mTextFontSizeBarView.getVisibility() != View.VISIBLE) {
                setFontSizeBarValue();                
                mTextFontSizeBarView.setVisibility(View.VISIBLE);                
            }
            break;
        default:
            break;
        }
    }
    
    private void setObjectColor(WNColor color) {
        if (mSelectedObjects.size() > 0) {
            for (BaseObjectView  aBaseObjectView : mSelectedObjects) {
                aBaseObjectView.setColor(color);
            }
            mZoomableLayout.invalidate();
        }
    }

    /**
     * Setting a font size switches objects out of stroke-first display, so the text that the size
     * applies to is what gets drawn.
     */
    private void setObjectFontSize(int fontSize) {
        if (mSelectedObjects.size() > 0) {
            for (BaseObjectView  aBaseObjectView : mSelectedObjects) {
                if(aBaseObjectView.getStrokeFirst() == true) {
                    aBaseObjectView.setStrokeFirst(false);
                }
                aBaseObjectView.setFontSize(fontSize);
            }
            mZoomableLayout.invalidate();
        }
    }

    /**
     * Setting a line width switches objects back to stroke-first display, so the strokes that the
     * width applies to are drawn.
     */
    private void setObjectStrokeSize(int lineWidth) {
        for (BaseObjectView aBaseObjectView : mSelectedObjects) {
            if(aBaseObjectView.getStrokeFirst() == false) {
                aBaseObjectView.setStrokeFirst(true);
            }
            aBaseObjectView.setLineWidth(lineWidth);
        }
        // Unlike the color and font setters, the loop runs even with an empty selection; only the
        // invalidate depends on having one.
        if (mSelectedObjects.size() > 0) {
            mZoomableLayout.invalidate();
        }
    }

    /**
     * Swaps the two hand mode buttons, so exactly one of the focused and unfocused layouts shows.
     * A null layout is skipped.
     */
    private void focusHandModeBtn(boolean focus) {
        if (focus == true) {
            if(mrl_hand_mode_focus != null) {
                mrl_hand_mode_focus.setVisibility(View.VISIBLE);    
            }
            if(mrl_hand_mode != null) {
                mrl_hand_mode.setVisibility(View.GONE);
            }
        } else {
            if(mrl_hand_mode_focus != null && mrl_hand_mode_focus.getVisibility() == View.VISIBLE) {
                mrl_hand_mode_focus.setVisibility(View.GONE);    
            }
            if(mrl_hand_mode != null && mrl_hand_mode.getVisibility() == View.GONE) {
                mrl_hand_mode.setVisibility(View.VISIBLE);
            }
        }        
    }

    /**
     * Leaving WRITE mode restores the pen tools, resets the write icon and hides undo/redo. This
     * runs before the switch, even when the requested mode is not handled.
     */
    private void setCurrentSelectedMode(SelectedMode aMode) {
        if (mCurrentSelectMode == SelectedMode.WRITE) {
            disabledPenModeTool(false);
            setWriteModeIcon(mPendMode, false);
            if(m_ll_unredo.getVisibility() == View.VISIBLE) {
                m_ll_unredo.setVisibility(View.GONE);
            }
        }
        switch (aMode) {
        case STROKE:
            // Choosing the mode that is already active does nothing. HAND, WRITE and NONE are not
            // handled here.
            if (mCurrentSelectMode != SelectedMode.STROKE) {
                clearFocusObjects();
                if(mCurrentSelectMode == SelectedMode.OBJECT) {
                    // Alpha 0.5 dims the layer that cannot be selected. In stroke mode the ink
                    // stays at full alpha and the objects are dimmed.
                    mBGInkView.setAlpha(1.0f);
                }
                for (BaseObjectView aBaseObjectView : mAllObjects) {
                    aBaseObjectView.setAlpha(0.5f);
                }

                focusHandModeBtn(false);
                setToolIcon(Tool.SELECTED, SelectedMode.STROKE);

                mCurrentSelectMode = SelectedMode.STROKE;
                mPrevSelectMode = mCurrentSelectMode;
                
            }
            break;
        case OBJECT:
            if (mCurrentSelectMode != SelectedMode.OBJECT) {
                for (BaseObjectView aBaseObjectView : mAllObjects) {
                    aBaseObjectView.setAlpha(1.0f);
                }
                // In object mode the objects are at full alpha, the ink is dimmed and any stroke
                // focus is cleared.
                mBGInkView.setAlpha(0.5f);
                clearFocusStrokes();

                focusHandModeBtn(false);
                setToolIcon(Tool.SELECTED, SelectedMode.OBJECT);

                mCurrentSelectMode = SelectedMode.OBJECT;
                mPrevSelectMode = mCurrentSelectMode;
            }
            break;
        case MIXED:
            if (mCurrentSelectMode != SelectedMode.MIXED) {
                // Alpha changes only when coming from OBJECT mode. Everything is dimmed first,
                // then the selected objects are restored, so only they stay at full alpha next to
                // the ink.
                if(mCurrentSelectMode == SelectedMode.OBJECT) {
                    for (BaseObjectView aBaseObjectView : mAllObjects) {
                        aBaseObjectView.setAlpha(0.5f);
                    }
                    for (BaseObjectView aBaseObjectView : mSelectedObjects) {
                        aBaseObjectView.setAlpha(1.0f);
                    }
                    mBGInkView.setAlpha(1.0f);
                }

                focusHandModeBtn(false);
                setToolIcon(Tool.SELECTED, SelectedMode.MIXED);

                mCurrentSelectMode = SelectedMode.MIXED;
                mPrevSelectMode = mCurrentSelectMode;
            }            
            break;
        default:
            break;
        }
        
    }

    /**
     * The popup is inflated once and reused. Later calls only show it again.
     */
    private void showSeletedModePWindow() {
        if (mSelectedPW == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.selected_mode_pw, null);
            
            LinearLayout ll_stroke_mode = (LinearLayout) popUpView.findViewById(R.id.ll_stroke_mode);
            ll_stroke_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler closes the popup before changing the mode.
                    mSelectedPW.dismiss();
                    setCurrentSelectedMode(SelectedMode.STROKE);
                }
            });
            
            LinearLayout ll_object_mode = (LinearLayout) popUpView.findViewById(R.id.ll_object_mode);
            ll_object_mode.setOnClickListener(new  OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedPW.dismiss();
                    setCurrentSelectedMode(SelectedMode.OBJECT);
                }
            });

            LinearLayout ll_mixed_mode = (LinearLayout) popUpView.findViewById(R.id.ll_mixed_mode);
            ll_mixed_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedPW.dismiss();
                    setCurrentSelectedMode(SelectedMode.MIXED);
                }
            });

            mSelectedPW = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mSelectedPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
        }
        mSelectedPW.setFocusable(true);
        mSelectedPW.setOutsideTouchable(true);

        View contentView = mSelectedPW.getContentView();
        // Measuring with unspecified specs gives the popup's natural width before it is shown.
        contentView.measure(0, 0);
        // The x offset centres the popup under the icon. For a popup 200 wide and an icon 60 wide
        // the offset is -100 + 30 = -70.
        mSelectedPW.showAsDropDown(m_iv_SelectedMode, -contentView.getMeasuredWidth() / 2 + m_iv_SelectedMode.getWidth() / 2, 0);
    }

    private void showPenModePWindow() {
        if (mPenModePW == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.pen_mode_pw, null);
            
            LinearLayout ll_pen_mode = (LinearLayout) popUpView.findViewById(R.id.ll_pen_mode);
            ll_pen_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPenModePW.dismiss();
                    mPendMode = PendMode.PEN;
                    // The flag is set before runAction so the write mode action can tell that the
                    // pen mode was just switched.
                    mIsWriteModeChange = true;
                    runAction(Action.WRITE_MODE);
                }
            });
            
            LinearLayout ll_clear_mode = (LinearLayout) popUpView.findViewById(R.id.ll_clear_mode);
            ll_clear_mode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPenModePW.dismiss();
                    mIsWriteModeChange = true;
                    mPendMode = PendMode.CLEAR;
                    runAction(Action.WRITE_MODE);
                }
            });

            mPenModePW = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mPenModePW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
        }

        mPenModePW.setFocusable(true);
        mPenModePW.setOutsideTouchable(true);

        View contentView = mPenModePW.getContentView();
        contentView.measure(0, 0);
        mPenModePW.showAsDropDown(m_iv_PenMode, -contentView.getMeasuredWidth() / 2 + m_iv_PenMode.getWidth() / 2, 0);
    }
    
    private void showDAPWindow() {
        if (mDAPW == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.da_pw, null);

            // This array and DAArr are parallel: the view at position i selects the type at
            // position i. Their order must match.
            int[] dallArr = {R.id.ll_section, R.id.ll_shape, R.id.ll_table, R.id.ll_polyline, 
                    R.id.ll_line, R.id.ll_stroke, R.id.ll_auto_da};
            
            final DAType[] DAArr = {DAType.SECTION, DAType.SHAPE, DAType.TABLE, DAType.POLYLINE, 
                    DAType.LINE, DAType.STROKE_OBJECT, DAType.AUTO_DA};

            for (int i=0; i<dallArr.length; i++) {
                // The loop index is copied into a final local because the listener runs later and
                // needs a fixed value.
                final int iIndex = i;
                LinearLayout layout = (LinearLayout) popUpView.findViewById(dallArr[i]);
                layout.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // The type is stored before runAction so the DA action reads the new
                        // choice.
                        mDAType = DAArr[iIndex];
                        mDAPW.dismiss();
                        EditObjects.this.setToolIcon(Tool.DA, DAArr[iIndex]);
                        EditObjects.this.runAction(Action.DA);                        
                    }
                });
            }
            mDAPW = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mDAPW.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwinbackground_up));
        }

        mDAPW.setFocusable(true);
        mDAPW.setOutsideTouchable(true);

        View contentView = mDAPW.getContentView();
        contentView.measure(0, 0);
        mDAPW.showAsDropDown(m_iv_DA, -contentView.getMeasuredWidth() / 2 + m_iv_DA.getWidth() / 2, 0);
    }
    
    /**
     * Maps the language index to a recognition language in the order listed. An index outside 0..4
     * leaves the current language unchanged.
     */
    private void setRecogLanguage(int iIndex) {
        switch (iIndex) {
        case 0:
            mRecogLanguage = RecogLanguage.CHINESE_TC;
            break;
        case 1:
            mRecogLanguage = RecogLanguage.CHINESE_TCHK;
            break;
        case 2:
            mRecogLanguage = RecogLanguage.CHINESE_SC;
            break;
        case 3:
            mRecogLanguage = RecogLanguage.JAPANESE;
            break;
        case 4:
            mRecogLanguage = RecogLanguage.OTHER;
            break;

        default:
            break;
        }
    }    

}
