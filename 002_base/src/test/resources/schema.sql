create table if not exists note (id varchar(32) primary key, title varchar(64), create_user_id varchar(32), create_time timestamp,
  update_user_id varchar(32), update_time timestamp, deleted int, version int);
