package com.renteto.parents.x.ui.mine.event;

/**
 * Posted once a comment on a lesson is saved, so the lists showing the parent's comments reload.
 */
public class CommentSavedEvent {
}
